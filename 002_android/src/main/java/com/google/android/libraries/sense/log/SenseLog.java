/*
 * Formats a message and sends it to android.util.Log at the given level. A copy goes into a
 * 1024-entry ring buffer under the buffer's lock. verbose and debug carry no throwable; error
 * carries one. Verbose messages for a tag that is not loggable are dropped before either step.
 */
package com.google.android.libraries.sense.log;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

public class SenseLog {
  private static LogListener listener;
  private static final LogBuffer buffer = new LogBuffer(1024);
  private static Object listenerLock = new Object();

  public static void verbose(String tag, String msg, Object... args) {
    SenseLog.log(2, tag, msg, args);
  }

  public static void debug(String tag, String msg, Object... args) {
    SenseLog.log(3, tag, msg, args);
  }

  public static void error(String tag, Throwable throwable, String msg, Object... args) {
    SenseLog.logInternal(6, tag, throwable, msg, args);
  }

  /**
   * Delegates to Android's per-tag check; callers use it to skip building verbose output.
   */
  public static boolean isLoggable(String tag, int level) {
    return Log.isLoggable((String) tag, (int) level);
  }

  private static void log(int level, String tag, Object msg, Object... args) {
    SenseLog.logInternal(level, tag, null, msg, args);
  }

  private static void logInternal(int level, String tag, Throwable throwable, Object msg, Object... args) {
    // Android log tags are limited to 23 characters.
    if (tag.length() > 23) {
      tag = tag.substring(0, 23);
    }
    String msgstr = SenseLog.format(msg, args);
    // Only level 2 and below are filtered by tag; debug and higher always reach Log and the
    // buffer.
    if (level <= 2 && !Log.isLoggable((String) tag, (int) level)) {
      return;
    }
    // A level outside 2 to 7 writes nothing to Log but is still buffered below.
    switch (level) {
      case 2: {
        if (throwable != null) {
          Log.v((String) tag, (String) msgstr, (Throwable) throwable);
          break;
        }
        Log.v((String) tag, (String) msgstr);
        break;
      }
      case 3: {
        if (throwable != null) {
          Log.d((String) tag, (String) msgstr, (Throwable) throwable);
          break;
        }
        Log.d((String) tag, (String) msgstr);
        break;
      }
      case 4: {
        if (throwable != null) {
          Log.i((String) tag, (String) msgstr, (Throwable) throwable);
          break;
        }
        Log.i((String) tag, (String) msgstr);
        break;
      }
      case 5: {
        if (throwable != null) {
          Log.w((String) tag, (String) msgstr, (Throwable) throwable);
          break;
        }
        Log.w((String) tag, (String) msgstr);
        break;
      }
      case 6: {
        if (throwable != null) {
          Log.e((String) tag, (String) msgstr, (Throwable) throwable);
          break;
        }
        Log.e((String) tag, (String) msgstr);
        break;
      }
      case 7: {
        if (throwable != null) {
          Log.wtf((String) tag, (String) msgstr, (Throwable) throwable);
          break;
        }
        Log.wtf((String) tag, (String) msgstr);
      }
    }
    LogEntry entry = new LogEntry(level, tag, msgstr);
    LogBuffer logBuffer = buffer;
    // The lock keeps each write and any readIndex advance together for concurrent callers.
    synchronized (logBuffer.queue) {
      RingBuffer buffer = logBuffer.queue;
      buffer.elements[buffer.writeIndex] = entry;
      buffer.writeIndex = buffer.nextIndex(buffer.writeIndex);
      // When full, drop the oldest entry.
      if (buffer.writeIndex == buffer.readIndex) {
        buffer.readIndex = buffer.nextIndex(buffer.readIndex);
        // With 1024 entries already stored, a write fills the spare slot, so the oldest entry is
        // skipped and its slot cleared, keeping one free slot.
        buffer.elements[buffer.writeIndex] = null;
      }
    }
    synchronized (listenerLock) {
      if (listener != null) {
        entry.toString();
      }
    }
  }

  /**
   * Returns "null" for a null message, and msg.toString() as is when there are no args, so a lone
   * % is not parsed. On a format mismatch it appends the args list, so "id %d" with "x" gives "id
   * %d[x]".
   */
  public static String format(Object msg, Object ... args) {
    String formatted;
    if (msg == null) {
      return "null";
    }
    if (args == null || args.length == 0) {
      return msg.toString();
    }
    try {
      formatted = String.format(msg.toString(), args);
    }
    catch (IllegalFormatException illegalFormatException) {
      String base = String.valueOf(msg.toString());
      String suffix = String.valueOf(Arrays.toString((Object[]) args));
      return suffix.length() != 0 ? base.concat(suffix) : new String(base);
    }
    return formatted;
  }
}
