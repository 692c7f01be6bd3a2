/*
 * Dagger factory that returns the VelourKernel held by FeedbackModule's plugin dependencies. No
 * new kernel is built, and a null kernel throws a NullPointerException with the message shown.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.libraries.velour.VelourKernel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VelourKernelFactory
  implements Factory
{
  private final FeedbackModule feedbackModule;

  public final Object get()
  {
    return (VelourKernel)Preconditions.checkNotNull(this.feedbackModule.deps.velourKernel, "Cannot return null from a non-@Nullable @Provides method");
  }

  public VelourKernelFactory(FeedbackModule feedbackModule) {
    this.feedbackModule = feedbackModule;
  }
}
