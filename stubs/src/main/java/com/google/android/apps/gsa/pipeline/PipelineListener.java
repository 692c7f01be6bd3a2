// Stand-in for the host's listener of the speech query pipeline.
package com.google.android.apps.gsa.pipeline;

import com.google.android.apps.gsa.shared.speech.errors.SpeechError;
import com.google.speech.proto.nano.S3Response;

public interface PipelineListener {
    void handleResult(S3Response response);

    void onError(SpeechError error);

    void onFailure(SpeechError error);
}
