// Stand-in for the actions protocol's intent extra: a key with a string or an int value.
package com.google.assistant.actions.nano;

public class IntentExtra {
    public int bitField0;
    public String key = "";
    public String stringValue = "";
    public int intValue;

    public IntentExtra setKey(String key) {
        this.key = key;
        bitField0 |= 1;
        return this;
    }
}
