/*
 * Unpacks the combined inputs of CacheReadTask and submits a CacheReadCallable to the task queue,
 * returning the queue's future for the cached bytes.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import android.content.Context;

import com.google.android.apps.gsa.shared.util.ByteArrayHolder;
import com.google.android.apps.gsa.tasks.queue.TaskQueue;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;

import dagger.producers.monitoring.ProducerMonitor;

class CacheReadContinuation implements AsyncFunction {
      final ProducerMonitor traceScope;
      final CacheReadTask owner;

      CacheReadContinuation(CacheReadTask owner, ProducerMonitor traceScope) {
        this.owner = owner;
        this.traceScope = traceScope;
      }

      @Override
      public ListenableFuture apply(Object input) {
        return readBlobFromCache((List) input);
      }

      /**
       * List order follows the allAsList call in CacheReadTask.compute: the queue at index 0, the
       * context at index 1.
       */
      public ListenableFuture readBlobFromCache(final List list) {
        // Only the submission is bracketed by the monitor; the read itself happens later on the
        // queue.
        traceScope.methodStarting();
        try {
          final TaskQueue queue = (TaskQueue) list.get(0);
          final Context context = (Context) list.get(1);

          Callable<ByteArrayHolder> task =
              new CacheReadCallable(context);
          return queue.submit(task);
        } finally {
          traceScope.methodFinished();
        }
      }
    }
