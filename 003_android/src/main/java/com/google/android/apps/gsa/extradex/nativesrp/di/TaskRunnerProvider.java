/*
 * Hands out the TaskRunner of the SearchServiceComponent, copied from module.service at
 * construction. NativeSrpComponentImpl passes this provider to NativeSrpWorkerFactory.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.service.SearchServiceComponent;
import com.google.android.apps.gsa.shared.util.concurrent.TaskRunner;

class TaskRunnerProvider implements a.a.d_2<TaskRunner> {
  private final SearchServiceComponent service;
  final NativeSrpComponentImpl component;
  final NativeSrpModule module;

  TaskRunnerProvider(NativeSrpComponentImpl component, NativeSrpModule module) {
    this.component = component;
    this.module = module;
    this.service = module.service;
  }

  @Override
  public final TaskRunner get() {
    // Calls service.taskRunner() on every get(); nothing is cached here.
    return (TaskRunner) a.a.k.b(service.taskRunner(),
        "Cannot return null from a non-@Nullable component method");
  }
}
