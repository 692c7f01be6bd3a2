// Stand-in for the host's search corpus (web, images, news, ...).
package com.google.android.apps.gsa.search.core;

import android.os.Parcel;
import android.os.Parcelable;

public class Corpus implements Parcelable {
    public final String identifier;
    public final int corpusType;
    public boolean alwaysShown;
    public boolean enabled = true;

    public Corpus(String identifier, int corpusType) {
        this.identifier = identifier;
        this.corpusType = corpusType;
    }

    public boolean isAlwaysShown() {
        return alwaysShown;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeInt(corpusType);
        dest.writeInt(alwaysShown ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<Corpus> CREATOR = new Creator<Corpus>() {
        @Override
        public Corpus createFromParcel(Parcel in) {
            Corpus corpus = new Corpus(in.readString(), in.readInt());
            corpus.alwaysShown = in.readInt() != 0;
            corpus.enabled = in.readInt() != 0;
            return corpus;
        }

        @Override
        public Corpus[] newArray(int size) {
            return new Corpus[size];
        }
    };

    @Override
    public String toString() {
        return identifier;
    }
}
