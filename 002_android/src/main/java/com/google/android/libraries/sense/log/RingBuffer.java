/*
 * A fixed-capacity circular array whose indexes SenseLog advances directly; equal indexes mean
 * empty.
 */
package com.google.android.libraries.sense.log;


import java.util.Iterator;

import com.google.common.base.Preconditions;

public class RingBuffer implements Iterable {
  final Object[] elements;
  int writeIndex;
  int readIndex;

  public RingBuffer(int capacity) {
    Preconditions.checkArgument(capacity >= 0);
    // One spare slot tells full apart from empty, so capacity 3 allocates 4.
    this.elements = new Object[capacity + 1];
  }

  @Override
  public Iterator iterator() {
    return new RingBufferIterator(this);
  }

  final int nextIndex(int index) {
    return (index + 1) % this.elements.length;
  }
}
