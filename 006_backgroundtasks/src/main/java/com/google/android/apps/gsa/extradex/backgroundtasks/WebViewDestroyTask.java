/*
 * UI-thread runnable that destroys the task's WebView and records this under the task's lock.
 */
package com.google.android.apps.gsa.extradex.backgroundtasks;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiRunnable;

class WebViewDestroyTask extends NamedUiRunnable
{
  final RefreshDomainCookieTask task;

  WebViewDestroyTask(RefreshDomainCookieTask task, String name)
  {
    super(name);
    this.task = task;
  }

  public void run()
  {
    // The flag is set and notifyAll is called while mLock is held, so any thread waiting on that
    // lock wakes to find webViewDestroyed already true.
    synchronized (this.task.mLock)
    {
      this.task.webView.destroy();
      this.task.webViewDestroyed = true;
      this.task.mLock.notifyAll();
    }
  }
}
