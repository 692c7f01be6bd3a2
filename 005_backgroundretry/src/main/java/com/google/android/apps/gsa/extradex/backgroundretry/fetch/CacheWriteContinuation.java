/*
 * Unpacks the combined inputs of CacheWriteTask, puts the blob bytes under the provider's column
 * key and runs a CacheWriteRunnable on the task queue.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.apps.gsa.shared.util.ByteArrayHolder;
import com.google.android.apps.gsa.tasks.queue.TaskQueue;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import dagger.producers.monitoring.ProducerMonitor;

class CacheWriteContinuation implements AsyncFunction {
      final ProducerMonitor traceScope;
      final CacheWriteTask owner;

      CacheWriteContinuation(CacheWriteTask owner, ProducerMonitor traceScope) {
        this.owner = owner;
        this.traceScope = traceScope;
      }

      @Override
      public ListenableFuture apply(Object input) {
        return writeBlobToCache((List) input);
      }

      /**
       * List order follows the allAsList call in CacheWriteTask.compute: queue, context, blob
       * holder.
       */
      public ListenableFuture writeBlobToCache(final List list) {
        traceScope.methodStarting();
        try {
          final TaskQueue queue = (TaskQueue) list.get(0);
          final Context context = (Context) list.get(1);
          ByteArrayHolder blobResult = (ByteArrayHolder) list.get(2);

          ContentValues values = new ContentValues();
          values.put(
              "search_result_blob", blobResult.bytes);
          Runnable task = new CacheWriteRunnable(context, values);
          // The returned future completes when the insert finishes and fails when
          // CacheWriteRunnable throws.
          return queue.execute(task);
        } finally {
          traceScope.methodFinished();
        }
      }
    }
