// Stand-in for the host's audio log info tasks.
package com.google.android.apps.gsa.speech.tasks.info;

import com.google.android.apps.gsa.services.account.AccountState;
import com.google.android.apps.gsa.shared.util.concurrent.NamedCallable;
import com.google.android.apps.gsa.speech.logging.AudioLogSource;
import com.google.speech.proto.api.AudioLogInfo;

public final class AudioLogInfoTasks {
    private AudioLogInfoTasks() {
    }

    /** A task that fills {@code info} from {@code source} and returns it. */
    public static NamedCallable<AudioLogInfo> createFillTask(AudioLogSource source, AudioLogInfo info, AccountState account) {
        return new NamedCallable<AudioLogInfo>("Fill audio log info") {
            @Override
            public AudioLogInfo call() {
                source.fillAudioLogInfo(info, account);
                return info;
            }
        };
    }
}
