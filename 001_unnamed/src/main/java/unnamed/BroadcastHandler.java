/*
 * Delivers queued broadcasts on the handler's looper: message 1 drains the registry's pending list
 * and calls each receiver with the registry context and the holder's intent; other messages go to
 * the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BroadcastHandler extends Handler {
  private BroadcastRegistry manager;

  BroadcastHandler(BroadcastRegistry registry, Looper looper) {
    super(looper);
    this.manager = registry;
  }

  @Override
  public final void handleMessage(Message message) {
    switch(message.what) {
    case 1:
      BroadcastRegistry registry = this.manager;

      // Copy and clear under the lock, then deliver outside it; holders queued while receivers run
      // are picked up on the next pass, and the loop leaves only by return once the list is empty.
      while(true) {
        IntentListHolder[] holders;
        synchronized(registry.lock) {
          int size = registry.pending.size();
          if(size <= 0) {
            return;
          }

          holders = new IntentListHolder[size];
          registry.pending.toArray(holders);
          registry.pending.clear();
        }

        for(int i = 0; i < holders.length; ++i) {
          IntentListHolder holder = holders[i];

          for(int j = 0; j < holder.items.size(); ++j) {
            holder.items.get(j).receiver.onReceive(registry.context, holder.intent);
          }
        }
      }
    default:
      super.handleMessage(message);
    }
  }
}
