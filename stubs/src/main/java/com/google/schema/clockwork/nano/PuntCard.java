// Stand-in for the watch protocol's punt card: lines of text and the intent it starts.
package com.google.schema.clockwork.nano;

import com.google.assistant.actions.nano.TemplatedIntent;

public class PuntCard {
    public int bitField0;
    public int type;
    public String[] lines = new String[0];
    public TemplatedIntent intent;
}
