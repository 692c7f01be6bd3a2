/*
 * Triggers a producer without consuming its result. compute starts from an already completed
 * future, so the callback runs on the executor from executorSupplier. There it calls produce() on
 * source and completes with Done.DONE.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.async.Done;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import inject.produce.ValueProducer;
import dagger.producers.internal.AbstractProducer;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class WarmupTask extends AbstractProducer {
  final ValueProducer source;
  private final Provider executorSupplier;
  private final Provider executor;

  public WarmupTask(Provider executorSupplier, Provider executor, ValueProducer source) {
    super(executor, ProducerToken.create(WarmupTask.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.source = source;
  }

  @Override
  protected final com.google.common.util.concurrent.ListenableFuture compute(ProducerMonitor tracer) {
    // The null input is ignored; it only gives transformAsync something to chain on.
    return Futures.transformAsync(Futures.immediateFuture(null), new AsyncFunction()
    {
      public final com.google.common.util.concurrent.ListenableFuture runDelegate() {
        tracer.methodStarting();
        try {
          // The returned future is neither kept nor awaited. This task succeeds once produce()
          // returns, whatever that future later yields.
          WarmupTask.this.source.produce();
          return Futures.immediateFuture(Done.DONE);
        } finally {
          tracer.methodFinished();
        }
      }

      @Override
      public final com.google.common.util.concurrent.ListenableFuture apply(final Object input)
      {
        return runDelegate();
      }
    }, (Executor) this.executorSupplier.get());
  }
}
