/*
 * Records a value carried in the query's extra params against the search URI. compute waits for
 * four inputs with Futures.allAsList and then runs on the executor from executorSupplier. There it
 * reads a key name from config flag 1128 and looks that key up in the query's extra params. When a
 * value is present, it encodes the value for the search URI's authority and passes it to the
 * UrlValueRecorder. The task completes with Done.DONE unless a source fails or the body throws.
 */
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
import dagger.producers.internal.AbstractProducer;
import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import javax.inject.Provider;

import java.util.List;
import java.util.concurrent.Executor;

public final class PelvisDataRecordTask extends AbstractProducer {
  private final ValueProducer querySource;
  private final ValueProducer urlRecorderSource;
  private final ValueProducer urlHelperSource;
  private final ValueProducer configFlagsSource;
  private final Provider executorSupplier;
  private final Provider executor;

  public PelvisDataRecordTask(Provider executorSupplier, Provider executor, ValueProducer querySource, ValueProducer urlRecorderSource, ValueProducer urlHelperSource, ValueProducer configFlagsSource) {
    super(executor, ProducerToken.create(PelvisDataRecordTask.class));
    this.executorSupplier = executorSupplier;
    this.executor = executor;
    this.querySource = querySource;
    this.urlRecorderSource = urlRecorderSource;
    this.urlHelperSource = urlHelperSource;
    this.configFlagsSource = configFlagsSource;
  }

  @Override
  protected final com.google.common.util.concurrent.ListenableFuture compute(ProducerMonitor tracer) {
    // Positions in the list follow this array: 0 query, 1 URL recorder, 2 URL helper, 3 config
    // flags.
    return Futures.transformAsync(Futures.allAsList(new ListenableFuture[]{ this.querySource.produce(), this.urlRecorderSource.produce(), this.urlHelperSource.produce(), this.configFlagsSource.produce() }), new AsyncFunction() {
      public final com.google.common.util.concurrent.ListenableFuture processInputs(List inputs) {
        tracer.methodStarting();
        try {
          Query query = (Query) inputs.get(0);
          UrlValueRecorder urlValueRecorder = (UrlValueRecorder) inputs.get(1);
          SearchUrlHelper searchUrlHelper = (SearchUrlHelper) inputs.get(2);
          GsaConfigFlags gsaConfigFlags = (GsaConfigFlags) inputs.get(3);
          // The search URI is used twice: its authority selects the encoding, and its full string
          // is the key the value is recorded under.
          Uri srpUri = searchUrlHelper.getSearchUri(true);
          String searchPelvis = gsaConfigFlags.getString(1128);
          String searchPelvisData = (String)query.extraParams.get(searchPelvis);
          
          // When no value is stored under the configured key, nothing is recorded and the task
          // still succeeds.
          if (searchPelvisData != null) {
            String encodedData = SearchUrlHelper.encodeForHost(searchPelvisData, srpUri.getAuthority());
            
            // Record the query's value, encoded for the search host, against the search URI.
            urlValueRecorder.record(srpUri.toString(), encodedData);
          }
          
          return Futures.immediateFuture(Done.DONE);
        } finally {
          // Paired with methodStarting even when a cast or the recorder throws.
          tracer.methodFinished();
        }
      }
      
      @Override
      public final com.google.common.util.concurrent.ListenableFuture apply(final Object input)
      {
        return processInputs((List<?>) input);
      }
    }, (Executor) executorSupplier.get());
  }
}
