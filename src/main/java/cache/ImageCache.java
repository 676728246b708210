package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory cache of decoded images, holding at most the given number of entries.
 */
public final class ImageCache extends LruCache<String, Bitmap> {
    /**
     * sizeOf is not overridden, so each bitmap counts as 1 and the limit is a count of entries.
     */
    public ImageCache(int maxEntries) {
        super(maxEntries);
    }
}
