/*
 * Bridges the combined inputs of CacheDeserializeTask to the task queue: it unpacks them by
 * position and submits a CacheDeserializeCallable, returning the queue's future for the rebuilt
 * result.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import com.google.android.apps.gsa.search.core.result.SearchResult;
import com.google.android.apps.gsa.shared.io.DataConsumer;
import com.google.android.apps.gsa.shared.util.ByteArrayHolder;
import com.google.android.apps.gsa.shared.util.concurrent.ResultCallback;
import com.google.android.apps.gsa.tasks.queue.TaskQueue;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;

import dagger.producers.monitoring.ProducerMonitor;

class CacheDeserializeContinuation implements AsyncFunction {
      final ProducerMonitor traceScope;
      final CacheDeserializeTask owner;

      CacheDeserializeContinuation(CacheDeserializeTask owner, ProducerMonitor traceScope) {
        this.owner = owner;
        this.traceScope = traceScope;
      }

      @Override
      public ListenableFuture apply(Object input) {
        return deserializeResult((List) input);
      }

      /**
       * List order must match the allAsList call in CacheDeserializeTask.compute: queue, blob
       * holder, data consumer, callback. Reordering there makes these casts throw
       * ClassCastException.
       */
      public ListenableFuture deserializeResult(final List list) {
        // The monitor brackets only the hand-off to the queue; the deserialization runs later, and
        // finished is still reported when a cast throws.
        traceScope.methodStarting();
        try {
          final TaskQueue queue = (TaskQueue) list.get(0);
          final ByteArrayHolder blobResult = (ByteArrayHolder) list.get(1);
          final DataConsumer consumer = (DataConsumer) list.get(2);
          final ResultCallback callback = (ResultCallback) list.get(3);

          byte[] blob = blobResult.bytes;
          Callable<SearchResult> task =
              new CacheDeserializeCallable(blob, callback, consumer);
          return queue.submit(task);
        } finally {
          traceScope.methodFinished();
        }
      }
    }
