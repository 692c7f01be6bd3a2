// Stand-in for the host's source of audio log info.
package com.google.android.apps.gsa.speech.logging;

import com.google.android.apps.gsa.services.account.AccountState;
import com.google.speech.proto.api.AudioLogInfo;

public interface AudioLogSource {
    void fillAudioLogInfo(AudioLogInfo info, AccountState account);
}
