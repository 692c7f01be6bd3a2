/*
 * Wraps the ring of recent entries that SenseLog writes into.
 */
package com.google.android.libraries.sense.log;

class LogBuffer {
  final RingBuffer queue;

  LogBuffer(int capacity) {
    this.queue = new RingBuffer(capacity);
  }
}
