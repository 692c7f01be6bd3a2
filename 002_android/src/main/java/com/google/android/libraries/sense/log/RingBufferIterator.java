/*
 * Walks a RingBuffer from its readIndex at creation up to the live writeIndex, wrapping at the
 * array end. It takes no lock and does not support remove.
 */
package com.google.android.libraries.sense.log;


import java.util.Iterator;

import com.google.common.base.Preconditions;

class RingBufferIterator implements Iterator {
  final RingBuffer buffer;
  private int index;

  public RingBufferIterator(RingBuffer ringBuffer) {
    this.buffer = ringBuffer;
    this.index = ringBuffer.readIndex;
  }

  @Override
  public boolean hasNext() {
    return this.index != this.buffer.writeIndex;
  }

  @Override
  public Object next() {
    // Going past the end throws IllegalStateException.
    Preconditions.checkState(this.hasNext());
    Object object = this.buffer.elements[this.index];
    this.index = this.buffer.nextIndex(this.index);
    return object;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
