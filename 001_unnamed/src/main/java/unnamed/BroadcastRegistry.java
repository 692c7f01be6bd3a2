/*
 * Keeps a process-wide list of receivers and their intent filters. sendBroadcast matches an intent
 * against that list under a lock, queues the matches in pending and posts a message to a handler
 * on the main looper, so delivery happens later on the main thread rather than inside the sender's
 * call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * Delivers broadcasts within the process: sendBroadcast queues the intent for the receivers whose
 * filter matches, and BroadcastHandler hands it to them on the main thread.
 */
public final class BroadcastRegistry {
  private static BroadcastRegistry instance;

  final Object lock = new Object();
  final ArrayList<IntentListHolder> pending = new ArrayList<IntentListHolder>();
  final Context context;
  private final ArrayList<ReceiverRecord> items = new ArrayList<ReceiverRecord>();
  private final BroadcastHandler handler;

  private BroadcastRegistry(Context context) {
    this.context = context;
    this.handler = new BroadcastHandler(this, context.getMainLooper());
  }

  public static BroadcastRegistry getInstance(Context context) {
    synchronized (BroadcastRegistry.class) {
      if (instance == null) {
        // Holds the application context, not the caller's, so the singleton keeps no activity
        // alive.
        instance = new BroadcastRegistry(context.getApplicationContext());
      }
      return instance;
    }
  }

  public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    synchronized (lock) {
      items.add(new ReceiverRecord(filter, receiver));
    }
  }

  public void unregisterReceiver(BroadcastReceiver receiver) {
    synchronized (lock) {
      // Walks backwards, so a removal does not shift the next entry past the index; a receiver
      // registered twice is removed from both places.
      for (int i = items.size() - 1; i >= 0; i--) {
        if (items.get(i).receiver == receiver) {
          items.remove(i);
        }
      }
    }
  }

  /** Returns whether any receiver matched. */
  public boolean sendBroadcast(Intent intent) {
    synchronized (lock) {
      ArrayList<ReceiverRecord> matched = new ArrayList<ReceiverRecord>();
      for (ReceiverRecord item : items) {
        // IntentFilter.match returns a negative code when there is no match; the last argument is
        // only a log tag.
        if (item.filter.match(context.getContentResolver(), intent, false, "BroadcastRegistry") >= 0) {
          matched.add(item);
        }
      }
      if (matched.isEmpty()) {
        return false;
      }
      pending.add(new IntentListHolder(intent, matched));
      // A message that is already waiting is not doubled, so several sends made before the handler
      // runs share one message, with all their entries in pending.
      if (!handler.hasMessages(1)) {
        handler.sendEmptyMessage(1);
      }
      return true;
    }
  }
}
