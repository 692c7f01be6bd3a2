package unnamed;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiFutureCallback;

/**
 * Pairs the presenter with the callback ShareClickListener passes to the share-link fetcher.
 */
public final class SaveCallbackHolder {
  final ImageViewerActivity controller;
  final NamedUiFutureCallback callback;

  SaveCallbackHolder(ImageViewerActivity controller, NamedUiFutureCallback callback) {
    this.controller = controller;
    this.callback = callback;
  }
}
