// Stand-in for the host's decision on how to show an action's card.
package com.google.android.apps.gsa.search.shared.actions.util;

import com.google.context.proto.nano.ContextItem;

public class CardDecision {
    public ContextItem contextItem;
}
