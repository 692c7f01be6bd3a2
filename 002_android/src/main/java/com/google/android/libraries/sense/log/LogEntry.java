/*
 * One log record, stamped with the wall-clock time when created. toString renders it as time,
 * level letter, tag and message, so a level 5 entry tagged SenseApp prints as "… W/SenseApp:
 * message".
 */
package com.google.android.libraries.sense.log;

import java.text.SimpleDateFormat;
import java.util.Date;

class LogEntry {
  private static SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS ");
  public long timestamp = System.currentTimeMillis();
  public int level;
  public String tag;
  public String message;

  public LogEntry(int level, String tag, String message) {
    this.level = level;
    this.tag = tag;
    this.message = message;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    String time = timeFormat.format(new Date(this.timestamp));
    String levelName;
    // Levels follow android.util.Log's constants, from 2 for VERBOSE to 7 for ASSERT.
    switch (this.level) {
      case 2: {
        levelName = "V";
        break;
      }
      case 3: {
        levelName = "D";
        break;
      }
      case 4: {
        levelName = "I";
        break;
      }
      case 5: {
        levelName = "W";
        break;
      }
      case 6: {
        levelName = "E";
        break;
      }
      case 7: {
        levelName = "A";
        break;
      }
      default: {
        levelName = null;
      }
    }
    String entryTag = this.tag;
    String entryMessage = this.message;
    return stringBuilder.append(time).append(levelName).append("/").append(entryTag).append(": ").append(entryMessage).toString();
  }
}
