/*
 * UI-thread runnable that, when run, asks the given RefreshDomainCookieTask to load the stored
 * Uri.
 */
package com.google.android.apps.gsa.extradex.backgroundtasks;

import android.net.Uri;

import com.google.android.apps.gsa.shared.util.concurrent.NamedUiRunnable;

class UrlLoadTask extends NamedUiRunnable
{
  final RefreshDomainCookieTask task;
  final Uri uri;

  UrlLoadTask(RefreshDomainCookieTask task, String name, Uri uri)
  {
    super(name);
    this.task = task;
    this.uri = uri;
  }

  /**
   * Does no work of its own and passes the Uri captured at construction to the task.
   */
  public void run()
  {
    this.task.loadUrl(this.uri);
  }
}
