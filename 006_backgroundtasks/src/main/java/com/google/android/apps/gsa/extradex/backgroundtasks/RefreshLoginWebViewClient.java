/*
 * Reports the WebView's page events to the owning RefreshDomainCookieTask through updateLoadState.
 * A page start passes (false, false), a finish passes (true, false) and an error passes (false,
 * true), after logging the failure.
 */
package com.google.android.apps.gsa.extradex.backgroundtasks;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.shared.util.common.Logger;

class RefreshLoginWebViewClient extends WebViewClient
{
  final RefreshDomainCookieTask task;

  RefreshLoginWebViewClient(RefreshDomainCookieTask task)
  {
    this.task = task;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Returning false lets the WebView itself load every URL it navigates to, redirects included.
    return false;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    this.task.updateLoadState(false, false);
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    this.task.updateLoadState(true, false);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The failing URL is passed through toLoggableUrl before it is logged. String.valueOf turns a
    // null result into the text "null".
    String url = String.valueOf(SearchUrlHelper.toLoggableUrl(failingUrl));
    Logger.error("RefreshDomainCookieTask", "Failed to log in: " + errorCode + " " + description + " from URL " + url);
    this.task.updateLoadState(false, true);
  }
}
