/*
 * Lets the updater component be returned as an OfflineCacheUpdater.
 */
package com.google.android.apps.gsa.extradex.backgroundretry;

import com.google.android.apps.gsa.search.core.offlinecache.OfflineCacheUpdater;

interface UpdaterInjector extends OfflineCacheUpdater {
}
