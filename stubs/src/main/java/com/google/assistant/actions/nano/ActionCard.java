// Stand-in for the actions protocol's card, as the actions converter builds it.
package com.google.assistant.actions.nano;

public class ActionCard {
}
