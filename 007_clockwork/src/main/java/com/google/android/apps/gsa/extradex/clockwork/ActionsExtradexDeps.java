/*
 * Holds the app resources, a provider of the actions client state and an extradex loader. The
 * worker reads these directly, through package-private fields, when it turns a voice action into a
 * Clockwork card.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import android.content.res.Resources;

import com.google.android.apps.gsa.shared.extradex.ExtradexLoader;
import com.google.android.apps.gsa.shared.futures.FutureUtils;
import com.google.android.libraries.velour.dynloader.errors.DynamicLoadException;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.base.Preconditions;
import javax.inject.Provider;

public class ActionsExtradexDeps {

  final Provider actionsProvider;
  final ExtradexLoader actionsSource;
  final Resources mResources;

  public ActionsExtradexDeps(Resources resources, Provider actionsProvider,
      ExtradexLoader actionsSource) {
    mResources = resources;
    this.actionsProvider = actionsProvider;
    this.actionsSource = actionsSource;
  }

  /**
   * Blocks until the future completes and returns its value. A null result makes checkNotNull
   * throw NullPointerException, and a DynamicLoadException is rethrown as an IllegalStateException
   * with a fixed message.
   */
  static Object resolveFuture(ListenableFuture future) {
    try {
      // Get the result from the future.
      return Preconditions.checkNotNull(FutureUtils.awaitResult(future, false));
    } catch (DynamicLoadException e) {
      throw new IllegalStateException("Actions extradex failed loading.");
    }
  }
}
