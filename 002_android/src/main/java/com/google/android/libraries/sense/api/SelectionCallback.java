package com.google.android.libraries.sense.api;

/** Receives the range of results selected around a requested result. */
public interface SelectionCallback {
  /** Called with the selected text and the sort keys of its first and last result. */
  void onSelect(String text, int start, int end);
}
