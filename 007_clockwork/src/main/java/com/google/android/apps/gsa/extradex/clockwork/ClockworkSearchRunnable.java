/*
 * Background task that creates the worker's QueryPipeline and starts it. Listener calls reach the
 * worker through a thread proxy bound to the worker's task runner. The pipeline gets the HTTP
 * engine, the speech service config, a memoized request-factory supplier and default
 * PipelineOptions. The worker schedules this runnable only after storing a query, which the
 * supplier reads.
 */
package com.google.android.apps.gsa.extradex.clockwork;

import com.google.android.apps.gsa.pipeline.PipelineListener;
import com.google.android.apps.gsa.pipeline.PipelineOptions;
import com.google.android.apps.gsa.pipeline.QueryPipeline;
import com.google.android.apps.gsa.shared.util.ThreadProxies;
import com.google.android.apps.gsa.shared.util.concurrent.NamedRunnable;
import com.google.common.base.Suppliers;
import com.google.schema.speech.config.nano.SpeechServiceConfig;

class ClockworkSearchRunnable extends NamedRunnable {
  final ClockworkTextSearchWorker owner;

  /**
   * The worker builds its single instance with the name "ClockworkTextSearch", task type 1 and
   * priority 4.
   */
  ClockworkSearchRunnable(ClockworkTextSearchWorker owner, String name, int taskType,
      int priority) {
    super(name, taskType, priority);
    this.owner = owner;
  }

  @Override
  public void run() {
    // Holding mLock keeps dispose from interleaving between creation and start. queryPipeline is
    // assigned before start, so a later dispose can stop it.
    synchronized (owner.mLock) {
      owner.queryPipeline =
          new QueryPipeline(
              owner.taskRunner.getExecutor(),
              (PipelineListener) ThreadProxies.create(owner.taskRunner, PipelineListener.class,
                  owner),
              owner.speechSettings.httpEngine(),
              owner.speechSettings.httpEngine().getDefaultConnectivityContext(),
              (SpeechServiceConfig) owner.speechSettings.getSpeechServiceConfigProvider().get(),
              Suppliers.memoize(new ClockworkRequestSupplier(owner)),
              new PipelineOptions(),
              true,
              owner.configFlags.getBoolean(1012));

      owner.queryPipeline.start();
    }
  }
}
