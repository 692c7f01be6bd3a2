package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A receiver registered with BroadcastRegistry and the filter it was registered with.
 */
final class ReceiverRecord {
  final IntentFilter filter;
  final BroadcastReceiver receiver;

  ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
    this.filter = filter;
    this.receiver = receiver;
  }
}
