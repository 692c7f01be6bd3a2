/*
 * Dagger factory that builds a new FeedbackHelper on each get(). It uses the activity and config
 * flags held by FeedbackModule's plugin dependencies, plus an executor and event logger from
 * providers.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.shared.feedback.AdditionalFeedbackData;
import com.google.android.apps.gsa.shared.feedback.FeedbackDataBuilder;
import com.google.android.apps.gsa.shared.feedback.FeedbackHelper;
import com.google.android.apps.gsa.shared.logger.EventLogger;
import com.google.android.apps.gsa.shared.util.concurrent.TaskExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackHelperFactory
  implements Factory
{
  private final FeedbackModule feedbackModule;
  private final Provider executor;
  private final Provider logger;

  public final Object get()
  {
    FeedbackModule module = this.feedbackModule;
    // Both providers are read on every call, so each helper gets whatever they return at that
    // time.
    TaskExecutor taskExecutor = (TaskExecutor)this.executor.get();
    EventLogger eventLogger = (EventLogger)this.logger.get();
    return (FeedbackHelper)Preconditions.checkNotNull(new FeedbackHelper(module.deps.velourKernel.getActivity(), module.deps.configFlags, taskExecutor, eventLogger, new AdditionalFeedbackData()
    {
      // Contributes the product-specific entry hallmark=true whenever the helper asks for
      // additional feedback data.
      public void addTo(FeedbackDataBuilder builder)
      {
        builder.addProductSpecificData("hallmark", "true");
      }
    }), "Cannot return null from a non-@Nullable @Provides method");
  }

  public FeedbackHelperFactory(FeedbackModule feedbackModule, Provider executor, Provider logger) {
    this.feedbackModule = feedbackModule;
    this.executor = executor;
    this.logger = logger;
  }
}
