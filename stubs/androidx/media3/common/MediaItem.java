// Stand-in for media3's androidx.media3.common.MediaItem (what a player plays, by URI).
package androidx.media3.common;

import android.net.Uri;

/**
 * Holds only its URI, unlike media3's MediaItem, which also carries an id and metadata.
 */
public final class MediaItem {
    private final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaItem && ((MediaItem) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
