package app.media;

import com.facebook.cache.common.SimpleCacheKey;

/**
 * Key of one animated image in the frame cache: equal strings name the same image.
 */
public class CacheKey extends SimpleCacheKey {
    /**
     * Equality follows the string, so two keys made from "img" match.
     */
    public CacheKey(String key) {
        super(key);
    }
}
