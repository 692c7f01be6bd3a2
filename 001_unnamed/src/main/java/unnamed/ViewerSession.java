package unnamed;

import android.view.View;

/**
 * One viewer's logging session: clicks are bound through it, and it names the events of moving
 * between pages and of leaving the viewer.
 */
public final class ViewerSession {
  static final int FORWARD_EVENT_ID = 1;
  static final int BACKWARD_EVENT_ID = 2;
  static final int DISMISS_EVENT_ID = 3;

  final ViewerEventLogger eventLogger;
  final int forwardEventId = FORWARD_EVENT_ID;
  final int backwardEventId = BACKWARD_EVENT_ID;
  final int dismissEventId = DISMISS_EVENT_ID;
  String originalImageUrl;

  ViewerSession(ViewerEventLogger eventLogger) {
    this.eventLogger = eventLogger;
  }

  public void bindClick(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
    eventLogger.bind(view);
  }
}
