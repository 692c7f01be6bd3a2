// Stand-in for the host's search query: its text, flag bits and commit id.
package com.google.android.apps.gsa.shared.search;

public class Query {
    public static final Query EMPTY = new Query("", 0L, 0L);

    private final CharSequence queryChars;
    private final long flags;
    public final long commitId;
    /** For an image search: "sbi:cs" with the image searched by, or the related-images filter. */
    public String imageSearchParameter;
    public ImageIdentification imageIdentification;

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

    public Query withQueryChars(CharSequence chars) {
        return new Query(chars, flags, commitId);
    }

    public Query searchByImage(String source, ImageIdentification image) {
        Query query = withQueryChars(queryChars);
        query.imageSearchParameter = source;
        query.imageIdentification = image;
        return query;
    }

    public Query imageSearchForRelatedImages(String tbs) {
        Query query = withQueryChars(queryChars);
        query.imageSearchParameter = tbs;
        return query;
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
