// Stand-in for the actions protocol's intent template.
package com.google.assistant.actions.nano;

public class TemplatedIntent {
    public int bitField0;
    public String action = "";
    public String packageName = "";
    public IntentExtra[] extras = new IntentExtra[0];
}
