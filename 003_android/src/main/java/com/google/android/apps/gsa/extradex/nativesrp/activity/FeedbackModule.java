/*
 * Holds the plugin dependencies that FeedbackHelperFactory and VelourKernelFactory read their
 * values from.
 */
package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.shared.plugin.PluginDependencies;

public class FeedbackModule {

  final PluginDependencies deps;

  public FeedbackModule(PluginDependencies deps)
  {
    this.deps = deps;
  }
}
