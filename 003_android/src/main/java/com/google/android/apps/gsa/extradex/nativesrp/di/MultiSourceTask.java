package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.async.Done;
import com.google.android.apps.gsa.search.core.UrlValueRecorder;
import com.google.android.apps.gsa.search.core.config.GsaConfigFlags;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;

import inject.produce.ValueProducer;
import inject.produce.base.ProducerTask;
import inject.produce.monitor.StepMonitor;
import inject.produce.monitor.TokenFactory;
import provide.api.ValueSource;

import java.util.List;
import java.util.concurrent.Executor;

public final class MultiSourceTask extends ProducerTask {
  private final ValueProducer firstSource;
  private final ValueProducer secondSource;
  private final ValueProducer thirdSource;
  private final ValueProducer fourthSource;
  private final ValueSource executorSupplier;
  private final ValueSource executor;

  public MultiSourceTask(ValueSource executorSupplier, ValueSource executor, ValueProducer firstSource, ValueProducer secondSource, ValueProducer thirdSource, ValueProducer fourthSource) {
    super(executor, TokenFactory.forClass(MultiSourceTask.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.firstSource = firstSource;
    this.secondSource = secondSource;
    this.thirdSource = thirdSource;
    this.fourthSource = fourthSource;
  }

  @Override
  protected final com.google.common.util.concurrent.ListenableFuture run(StepMonitor tracer) {
    // The four producers are listed in the same order as the casts below: query, recorder, URL
    // helper, config flags. Reordering one side without the other fails with a ClassCastException.
    return Futures.transformAsync(Futures.allAsList(new ListenableFuture[]{ this.firstSource.produce(), this.secondSource.produce(), this.thirdSource.produce(), this.fourthSource.produce() }), new AsyncFunction() {
      public final com.google.common.util.concurrent.ListenableFuture processInputs(List inputs) {
        // onFinish sits in a finally block, so the trace is closed even when a cast or the
        // encoding throws.
        tracer.onStart();
        try {
          Query query = (Query) inputs.get(0);
          UrlValueRecorder logger = (UrlValueRecorder) inputs.get(1);
          SearchUrlHelper unityConfig = (SearchUrlHelper) inputs.get(2);
          GsaConfigFlags gsaConfigFlags = (GsaConfigFlags) inputs.get(3);
          Uri srpUri = unityConfig.getSearchUri(true);
          // Flag 1128 holds the name of the extra-param key to look up. Its value is not fixed
          // here.
          String searchPelvis = gsaConfigFlags.getString(1128);
          String search_pelvis_data = (String)query.extraParams.get(searchPelvis);
          
          // The recorder is only called when the query carries that key. Otherwise the step
          // finishes with no side effect.
          if (search_pelvis_data != null) {
            String hmac = SearchUrlHelper.encodeForHost(search_pelvis_data, srpUri.getAuthority());
            
            // Record the query's value, encoded for the search host, against the search URI.
            logger.record(srpUri.toString(), hmac);
          }
          
          return Futures.immediateFuture(Done.DONE);
        } finally {
          tracer.onFinish();
        }
      }
      
      @Override
      public final com.google.common.util.concurrent.ListenableFuture apply(final Object input)
      {
        // The raw input is cast to a list because the producers are combined into a single
        // list-valued input.
        return processInputs((List<?>) input);
      }
    }, (Executor) executorSupplier.get());
  }
}
