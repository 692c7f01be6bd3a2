// Stand-in for the actions plug-in (not in this repository) as the host's plug-in loader hands it
// out: its converter builds the card from the action it is handed.
package com.google.android.apps.gsa.search.shared.actions;

import com.google.android.apps.gsa.search.shared.actions.util.CardDecision;
import com.google.assistant.actions.nano.ActionCard;
import com.google.assistant.actions.nano.SurroundingContext;
import com.google.assistant.actions.nano.UserProfile;
import com.google.assistant.actions.nano.WakeUpTime;

public class ActionsPluginConverter implements ActionCardConverter {
    @Override
    public ActionCard convert(VoiceAction action, CardDecision decision, UserProfile userProfile, WakeUpTime wakeUpTime,
            SurroundingContext surroundingContext) {
        return new ActionCard(action, decision, userProfile, wakeUpTime, surroundingContext);
    }
}
