/*
 * Supplies a ClockworkTextRequestFactory built from the worker's current query, task runner,
 * speech settings and account info. ClockworkSearchRunnable wraps it in Suppliers.memoize, so each
 * pipeline builds at most one factory.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import com.google.android.apps.gsa.accounts.info.AccountInfo;
import com.google.android.apps.gsa.speech.requests.api.RequestProducerFactory;
import com.google.common.base.Supplier;

// Creates a request factory.
class ClockworkRequestSupplier implements Supplier {
  final ClockworkTextSearchWorker owner;

  ClockworkRequestSupplier(ClockworkTextSearchWorker owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return createRequestFactory();
  }

  public final RequestProducerFactory createRequestFactory() {
    // Reads owner.query under the worker's lock. If dispose has already cleared it, owner.query is
    // null and getRequestIdString throws NullPointerException.
    synchronized (owner.mLock) {
      return new ClockworkTextRequestFactory(owner.query, owner.taskRunner, owner.speechSettings,
              "voicesearch-clockwork-text", owner.query.getRequestIdString(),
              (AccountInfo) owner.accountInfoProvider.get());
    }
  }
}
