// Stand-in for the host's action state: the card decision it holds for each voice action.
package com.google.android.apps.gsa.search.core.state;

import com.google.android.apps.gsa.search.shared.actions.VoiceAction;
import com.google.android.apps.gsa.search.shared.actions.util.CardDecision;

import java.util.HashMap;
import java.util.Map;

public class ActionState {
    public final Map<VoiceAction, CardDecision> cardDecisions = new HashMap<>();

    /** An action the host has decided nothing for gets an empty decision. */
    public synchronized CardDecision getCardDecision(VoiceAction action) {
        return cardDecisions.computeIfAbsent(action, a -> new CardDecision());
    }
}
