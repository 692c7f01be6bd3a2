// Stand-in for the host's options of the speech query pipeline; the defaults serve.
package com.google.android.apps.gsa.pipeline;

public class PipelineOptions {
}
