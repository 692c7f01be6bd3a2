// Stand-in for what native results hand the image viewer: images as JSON, query, index, logging keys.
package com.google.android.apps.gsa.velvet.imageviewer.api;

public class NativeImageViewerData {
    private final String jsonMetadata;
    private final String query;
    private final int index;
    private final String resultVed;
    private final String searchEventId;

    public NativeImageViewerData(String jsonMetadata, String query, int index, String resultVed, String searchEventId) {
        this.jsonMetadata = jsonMetadata;
        this.query = query;
        this.index = index;
        this.resultVed = resultVed;
        this.searchEventId = searchEventId;
    }

    public String getJsonMetadata() {
        return jsonMetadata;
    }

    public String getQuery() {
        return query;
    }

    public int getIndex() {
        return index;
    }

    public String getResultVed() {
        return resultVed;
    }

    public String getSearchEventId() {
        return searchEventId;
    }
}
