// Stand-in for the host's search query: its text, flag bits and commit id.
package com.google.android.apps.gsa.shared.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public class Query implements Parcelable {
    public static final Query EMPTY = new Query("", 0L, 0L);
    /** Flag bit of a query typed as text (not spoken). */
    public static final long FLAG_TEXT = 1L;
    private static final AtomicLong lastCommitId = new AtomicLong();

    private final CharSequence queryChars;
    private final long flags;
    public final long commitId;
    public final String queryString;
    public String searchParamsText;
    public int searchParamsCode;
    public byte[] cardTraits;
    public long requestId;
    public String corpusId;
    public boolean nativeSrp;
    public boolean prefetch;
    public boolean voiceSearch;
    public boolean corpusChange;
    public boolean retry;
    public String sourceName;
    public String source;
    public String pageToken;
    public Params extraParams = new Params();
    public Params additionalParams = new Params();
    /** For an image search: "sbi:cs" with the image searched by, or the related-images filter. */
    public String imageSearchParameter;
    public ImageIdentification imageIdentification;

    public Query(CharSequence queryChars, long flags, long commitId) {
        this.queryChars = queryChars;
        this.flags = flags;
        this.commitId = commitId;
        this.queryString = queryChars.toString();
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

    public boolean isTextSearch() {
        return (flags & FLAG_TEXT) != 0;
    }

    public String getRequestIdString() {
        return Long.toString(commitId);
    }

    /** An empty query has nothing to search again. */
    public boolean isRetryable() {
        return queryChars.length() > 0;
    }

    public Params getAdditionalParams() {
        return additionalParams;
    }

    public boolean isNativeSrp() {
        return nativeSrp;
    }

    public boolean isPrefetch() {
        return prefetch;
    }

    public boolean isVoiceSearch() {
        return voiceSearch;
    }

    public boolean isCorpusChange() {
        return corpusChange;
    }

    public boolean isSameQuery(Query other) {
        return other != null && queryString.equals(other.queryString) && Objects.equals(corpusId, other.corpusId);
    }

    /** The same query, to be sent again. */
    public Query forRetry() {
        Query query = copy();
        query.retry = true;
        return query;
    }

    /** The same query in another corpus. */
    public Query withCorpus(String corpusId) {
        Query query = copy();
        query.corpusChange = !Objects.equals(this.corpusId, corpusId);
        query.corpusId = corpusId;
        return query;
    }

    public Query withSource(String sourceName, String source) {
        Query query = copy();
        query.sourceName = sourceName;
        query.source = source;
        return query;
    }

    /** The query with this text (the flag, which keeps other input state, is not modelled). */
    public Query withQueryString(String text, boolean flag) {
        return copy(text, flags, commitId);
    }

    public Query withText(String text, boolean flag) {
        return withQueryString(text, flag);
    }

    /** The query marked as typed text, or not. */
    public Query withFlag(boolean textSearch) {
        return textSearch ? updateFlags(0L, FLAG_TEXT) : updateFlags(FLAG_TEXT, 0L);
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

    public Query withQueryChars(CharSequence chars) {
        return copy(chars, flags, commitId);
    }

    public Query searchByImage(String source, ImageIdentification image) {
        Query query = copy();
        query.imageSearchParameter = source;
        query.imageIdentification = image;
        return query;
    }

    public Query imageSearchForRelatedImages(String tbs) {
        Query query = copy();
        query.imageSearchParameter = tbs;
        return query;
    }

    /** The same query, for the page of the given token ("" for the first). */
    public Query withPageToken(String pageToken) {
        Query query = copy();
        query.pageToken = pageToken;
        return query;
    }

    private Query copy() {
        return copy(queryChars, flags, commitId);
    }

    private Query copy(CharSequence text, long newFlags, long newCommitId) {
        Query query = new Query(text, newFlags, newCommitId);
        query.searchParamsText = searchParamsText;
        query.searchParamsCode = searchParamsCode;
        query.cardTraits = cardTraits;
        query.requestId = requestId;
        query.corpusId = corpusId;
        query.nativeSrp = nativeSrp;
        query.prefetch = prefetch;
        query.voiceSearch = voiceSearch;
        query.sourceName = sourceName;
        query.source = source;
        query.pageToken = pageToken;
        query.extraParams = extraParams;
        query.additionalParams = additionalParams;
        return query;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        dest.writeString(queryString);
        dest.writeLong(flags);
        dest.writeLong(commitId);
        dest.writeLong(requestId);
        dest.writeString(corpusId);
        dest.writeInt(nativeSrp ? 1 : 0);
    }

    public static final Creator<Query> CREATOR = new Creator<Query>() {
        @Override
        public Query createFromParcel(Parcel in) {
            Query query = new Query(in.readString(), in.readLong(), in.readLong());
            query.requestId = in.readLong();
            query.corpusId = in.readString();
            query.nativeSrp = in.readInt() != 0;
            return query;
        }

        @Override
        public Query[] newArray(int size) {
            return new Query[size];
        }
    };

    /** Query parameters by name. */
    public static class Params extends LinkedHashMap<String, String> {
        public Collection<Map.Entry<String, String>> entries() {
            return entrySet();
        }
    }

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
