// Stand-in for the cards protocol's stream of cards.
package com.google.schema.ui.cards.proto.nano.model;

import com.google.assistant.actions.nano.ActionCard;

public class CardStream {
    public ActionCard[] cards = new ActionCard[0];
}
