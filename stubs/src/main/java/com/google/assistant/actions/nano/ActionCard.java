// Stand-in for the actions protocol's card, as the actions converter builds it: it keeps the action,
// decision, profile, wake-up time and context it was built from.
package com.google.assistant.actions.nano;

import com.google.android.apps.gsa.search.shared.actions.VoiceAction;
import com.google.android.apps.gsa.search.shared.actions.util.CardDecision;

public class ActionCard {
    public final VoiceAction action;
    public final CardDecision decision;
    public final UserProfile userProfile;
    public final WakeUpTime wakeUpTime;
    public final SurroundingContext surroundingContext;

    public ActionCard(VoiceAction action, CardDecision decision, UserProfile userProfile, WakeUpTime wakeUpTime,
            SurroundingContext surroundingContext) {
        this.action = action;
        this.decision = decision;
        this.userProfile = userProfile;
        this.wakeUpTime = wakeUpTime;
        this.surroundingContext = surroundingContext;
    }
}
