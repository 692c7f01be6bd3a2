// Stand-in for the host's search query: its text, flag bits and commit id.
package com.google.android.apps.gsa.shared.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public class Query implements Parcelable {
    public static final Query EMPTY = new Query("", 0L, 0L);
    private static final AtomicLong lastCommitId = new AtomicLong();
    private boolean textSearch;
    private String source = "";
    private String sourceDetail = "";

    private final CharSequence queryChars;
    private final long flags;
    public final long commitId;

    public Query(CharSequence queryChars, long flags, long commitId) {
        this.queryChars = queryChars;
        this.flags = flags;
        this.commitId = commitId;
    }

    public CharSequence getQueryChars() {
        return queryChars;
    }

    public long getFlags() {
        return flags;
    }

    public long getCommitId() {
        return commitId;
    }

    /** An empty query has nothing to search again. */
    public boolean isRetryable() {
        return queryChars.length() > 0;
    }

    private Query copy(CharSequence chars, long newFlags, long newCommitId) {
        Query query = new Query(chars, newFlags, newCommitId);
        query.textSearch = textSearch;
        query.source = source;
        query.sourceDetail = sourceDetail;
        return query;
    }

    /** The query with this text (the flag, which keeps other input state, is not modelled). */
    public Query withQueryString(String text, boolean flag) {
        return copy(text, flags, commitId);
    }

    public Query withText(String text, boolean flag) {
        return withQueryString(text, flag);
    }

    /** The query marked as a text search, or not. */
    public Query withFlag(boolean textSearch) {
        Query query = copy(queryChars, flags, commitId);
        query.textSearch = textSearch;
        return query;
    }

    public Query asTextQuery() {
        return withFlag(true);
    }

    /** The query with its text trimmed. */
    public Query normalize() {
        return copy(queryChars.toString().trim(), flags, commitId);
    }

    /** Clears the bits of {@code clear}, then sets those of {@code set}. */
    public Query updateFlags(long clear, long set) {
        return copy(queryChars, (flags & ~clear) | set, commitId);
    }

    public Query withFlags(long clear, long set) {
        return updateFlags(clear, set);
    }

    /** The query committed: it gets a new commit id. */
    public Query commit() {
        return copy(queryChars, flags, lastCommitId.incrementAndGet());
    }

    public Query asCommitted() {
        return commit();
    }

    /** The query with the app and the place it came from. */
    public Query withSource(String source, String sourceDetail) {
        Query query = copy(queryChars, flags, commitId);
        query.source = source;
        query.sourceDetail = sourceDetail;
        return query;
    }

    public String getSource() {
        return source + ":" + sourceDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelFlags) {
        parcel.writeString(queryChars.toString());
        parcel.writeLong(flags);
        parcel.writeLong(commitId);
        parcel.writeInt(textSearch ? 1 : 0);
        parcel.writeString(source);
        parcel.writeString(sourceDetail);
    }

    public static final Parcelable.Creator<Query> CREATOR = new Parcelable.Creator<Query>() {
        @Override
        public Query createFromParcel(Parcel parcel) {
            Query query = new Query(parcel.readString(), parcel.readLong(), parcel.readLong());
            return query.withFlag(parcel.readInt() != 0).withSource(parcel.readString(), parcel.readString());
        }

        @Override
        public Query[] newArray(int size) {
            return new Query[size];
        }
    };

    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "Query[" + queryChars + ", flags=0x" + Long.toHexString(flags) + ", commitId=" + commitId + "]";
    }

    public static class Builder {
        private final CharSequence queryChars;
        private long flags;
        private final long commitId;

        Builder(Query query) {
            this.queryChars = query.queryChars;
            this.flags = query.flags;
            this.commitId = query.commitId;
        }

        /** Clears the bits of {@code clear}, then sets those of {@code set}. */
        public Builder updateFlags(long clear, long set) {
            flags = (flags & ~clear) | set;
            return this;
        }

        public Query build() {
            return new Query(queryChars, flags, commitId);
        }
    }
}
