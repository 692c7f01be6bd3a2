// Stand-in for the host's assist message: one block of recognised text, by lines.
package com.google.android.apps.gsa.assist.proto;

public class TextBlock {
    public TextLine[] lines = new TextLine[0];
}
