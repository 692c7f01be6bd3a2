// Stand-in for the host's assist message: one line of recognised text, by words.
package com.google.android.apps.gsa.assist.proto;

public class TextLine {
    public Word[] words = new Word[0];

    /** One recognised word and its box. */
    public static class Word {
        public String text = "";
        public BoundingBox boundingBox;
    }
}
