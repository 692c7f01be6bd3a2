package com.google.android.apps.gsa.extradex.backgroundtasks;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.apps.gsa.search.core.CoreServices;
import com.google.android.apps.gsa.search.core.SearchState;
import com.google.android.apps.gsa.search.core.config.ConfigStore;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.SearchDomainSettings;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.google.gaia.AccountService;
import com.google.android.apps.gsa.search.core.persistence.PersistentState;
import com.google.android.apps.gsa.shared.io.HttpExecutor;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.NonUiRunnable;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;
import com.google.android.libraries.common.LibraryComponent;

/**
 * Refreshes the search domain, then loads the login URL in a WebView so that its cookies are set,
 * destroys the WebView and runs the follow-up task. It runs off the UI thread and waits there while
 * the WebView work runs on the UI thread.
 */
class RefreshDomainCookieTask extends NamedRunnable
{
  final Object mLock = new Object();
  WebView webView;
  boolean webViewDestroyed;
  private boolean loadFinished;
  private boolean loadFailed;
  private final Context mContext;
  private final SearchUrlHelper urlHelper;
  private final TaskRunner taskRunner;
  private final SearchDomainSettings domainSettings;
  private final boolean forceRefresh;
  private final NonUiRunnable followUpTask;

  RefreshDomainCookieTask(Context context, LibraryComponent libraryComponent, GsaConfigFlags flags, ConfigStore configStore, AccountService accountService, SearchUrlHelper urlHelper, HttpExecutor httpExecutor, CoreServices coreServices, PersistentState persistentState, TaskRunner taskRunner, SearchState searchState, SearchDomainSettings domainSettings, boolean forceRefresh, NonUiRunnable followUpTask)
  {
    super("RefreshDomainCookieTask");
    this.mContext = context;
    this.urlHelper = urlHelper;
    this.taskRunner = taskRunner;
    this.domainSettings = domainSettings;
    this.forceRefresh = forceRefresh;
    this.followUpTask = followUpTask;
  }

  public void run()
  {
    this.domainSettings.refreshSearchDomain(this.forceRefresh);
    this.taskRunner.runUiTask(new UrlLoadTask(this, "Load login URL", this.urlHelper.getLoginUrl()));
    try
    {
      // A failed load ends the wait as a finished one does; the error was logged by the client.
      synchronized (this.mLock)
      {
        while (!this.loadFinished && !this.loadFailed)
          this.mLock.wait();
      }
      this.taskRunner.runUiTask(new WebViewDestroyTask(this, "Destroy login WebView"));
      synchronized (this.mLock)
      {
        while (!this.webViewDestroyed)
          this.mLock.wait();
      }
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      return;
    }
    if (this.followUpTask != null)
      this.followUpTask.run();
  }

  // Runs on the UI thread, where the WebView is made, used and destroyed.
  void loadUrl(Uri uri)
  {
    this.webView = new WebView(this.mContext);
    this.webView.setWebViewClient(new RefreshLoginWebViewClient(this));
    this.webView.loadUrl(uri.toString());
  }

  void updateLoadState(boolean finished, boolean failed)
  {
    synchronized (this.mLock)
    {
      this.loadFinished = finished;
      this.loadFailed = failed;
      this.mLock.notifyAll();
    }
  }
}
