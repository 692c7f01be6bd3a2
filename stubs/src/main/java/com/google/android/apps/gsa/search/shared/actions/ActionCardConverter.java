// Stand-in for the host's actions library interface that turns a voice action into a card.
package com.google.android.apps.gsa.search.shared.actions;

import com.google.android.apps.gsa.search.shared.actions.util.CardDecision;
import com.google.assistant.actions.nano.ActionCard;
import com.google.assistant.actions.nano.SurroundingContext;
import com.google.assistant.actions.nano.UserProfile;
import com.google.assistant.actions.nano.WakeUpTime;

public interface ActionCardConverter {
    ActionCard convert(VoiceAction action, CardDecision decision, UserProfile userProfile, WakeUpTime wakeUpTime,
            SurroundingContext surroundingContext);
}
