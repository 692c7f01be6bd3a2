// Stand-in for the host's identification of an image to search by: its URL and thumbnail URL.
package com.google.android.apps.gsa.shared.search;

public class ImageIdentification {
    public final String imageUrl;
    public final String thumbnailUrl;

    public ImageIdentification(String imageUrl, String thumbnailUrl) {
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }
}
