// Stand-in for the host's assist message: the text recognised on a screenshot, by blocks.
package com.google.android.apps.gsa.assist.proto;

public class TextLayout {
    public TextBlock[] blocks = new TextBlock[0];
}
