// Stand-in for the host's search query: its text, flag bits and commit id.
package com.google.android.apps.gsa.shared.search;

public class Query {
    public static final Query EMPTY = new Query("", 0L, 0L);
    /** Flag bit of a query typed as text (not spoken). */
    public static final long FLAG_TEXT = 1L;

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
