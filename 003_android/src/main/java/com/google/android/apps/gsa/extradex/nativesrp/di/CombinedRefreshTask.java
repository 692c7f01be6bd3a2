/*
 * Produces the result of reloading a ViewContainer once two upstream values are ready. compute
 * requests both sources, waits for both with Futures.allAsList, then runs the callback on the
 * executor from executorSupplier. The second value must be the ViewContainer; the first is only
 * awaited. If either source fails, the combined future fails and reload is never called.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.nativesrpui.api.ViewContainer;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import inject.produce.ValueProducer;
import dagger.producers.internal.AbstractProducer;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import javax.inject.Provider;

import java.util.List;
import java.util.concurrent.Executor;

public final class CombinedRefreshTask extends AbstractProducer {
  private final ValueProducer firstSource;
  private final ValueProducer secondSource;
  private final Provider executorSupplier;
  private final Provider executor;

  public CombinedRefreshTask(Provider executorSupplier, Provider executor, ValueProducer firstSource, ValueProducer secondSource) {
    super(executor, ProducerToken.create(CombinedRefreshTask.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  @Override
  protected final com.google.common.util.concurrent.ListenableFuture compute(ProducerMonitor tracer) {
    // List positions follow this array: index 0 is firstSource and index 1 is secondSource.
    return Futures.transformAsync(Futures.allAsList(new ListenableFuture[]{ this.firstSource.produce(), this.secondSource.produce() }), new AsyncFunction() {
      public final com.google.common.util.concurrent.ListenableFuture collectResults(List inputs) {
        tracer.methodStarting();
        try {
          @SuppressWarnings("unused")
          Object result1 = inputs.get(0);
          ViewContainer result2 = (ViewContainer) inputs.get(1);
          // reload's own future is returned, so this task completes only when the reload does.
          ListenableFuture result = result2.reload();
          
          return result;
        } finally {
          // Runs even if reload throws, so each methodStarting call is paired with methodFinished.
          tracer.methodFinished();
        }
      }

      @Override
      public final com.google.common.util.concurrent.ListenableFuture apply(final Object input)
      {
        return collectResults((List<?>)input);
      }
    }, (Executor) executorSupplier.get());
  }
}
