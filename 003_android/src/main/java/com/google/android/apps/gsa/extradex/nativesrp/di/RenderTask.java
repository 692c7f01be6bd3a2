/*
 * Starts rendering query results into a ViewContainer after four upstream values arrive. compute
 * gathers them with Futures.allAsList and runs on the executor from executorSupplier. There it
 * prepares the QueryRenderer with the Renderer and starts it with a CanvasResultListener wrapping
 * the view container. The first value is awaited but not used. A failure in any source fails the
 * task before rendering begins.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.async.query.QueryRenderer;
import com.google.android.apps.gsa.async.render.Renderer;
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

public final class RenderTask extends AbstractProducer {
  private final ValueProducer sourceA;
  private final ValueProducer sourceB;
  private final ValueProducer sourceC;
  private final ValueProducer sourceD;
  private final Provider executorSupplier;
  private final Provider executor;

  public RenderTask(Provider executorSupplier, Provider executor, ValueProducer sourceA, 
      ValueProducer sourceB, ValueProducer sourceC, ValueProducer sourceD) {
    super(executor, ProducerToken.create(RenderTask.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.sourceA = sourceA;
    this.sourceB = sourceB;
    this.sourceC = sourceC;
    this.sourceD = sourceD;
  }

  @Override
  protected final com.google.common.util.concurrent.ListenableFuture compute(ProducerMonitor tracer) {
    // List indices follow this array order: 0 sourceA, 1 sourceB (Renderer), 2 sourceC
    // (ViewContainer), 3 sourceD (QueryRenderer). Reordering the sources changes which cast is
    // applied to which value.
    return Futures.transformAsync(Futures.allAsList(new ListenableFuture[]{ this.sourceA.produce(), this.sourceB.produce(), this.sourceC.produce(), this.sourceD.produce() }), new AsyncFunction() {
      public final com.google.common.util.concurrent.ListenableFuture buildRenderView(List inputs) {
        tracer.methodStarting();
        try {
          @SuppressWarnings("unused")
          Object firstInput = (Object) inputs.get(0);
          Renderer renderer = (Renderer) inputs.get(1);
          ViewContainer viewContainer = (ViewContainer) inputs.get(2);
          
          QueryRenderer queryRenderer = (QueryRenderer) inputs.get(3);
          
          // start is called on the object prepare returns. Its future becomes this task's result,
          // so the task finishes when that future does.
          ListenableFuture build = queryRenderer.prepare(renderer)
              .start(new CanvasResultListener(viewContainer));
          
          return build;
        } finally {
          tracer.methodFinished();
        }
      }

      @Override
      public final com.google.common.util.concurrent.ListenableFuture apply(final Object input)
      {
        return buildRenderView((List<?>)input);
      }
    }, (Executor) executorSupplier.get());
  }
}
