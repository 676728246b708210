// Stand-in for the image pipeline's animated frame cache (outside code).
package animation;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import memory.CountingMemoryCache;

public class AnimatedFrameCache {
    public final CacheKey imageKey;
    public final CountingMemoryCache backingCache;
    public final Callbacks entryObserver = new Callbacks();

    public AnimatedFrameCache(CacheKey imageKey, CountingMemoryCache backingCache) {
        this.imageKey = imageKey;
        this.backingCache = backingCache;
    }

    /** A frame no client holds, taken out of the cache, or null. */
    public CloseableReference<?> takeForReuse() {
        Object key;
        while ((key = entryObserver.takeFree()) != null) {
            CloseableReference<?> ref = backingCache.reuse(key);
            if (ref != null) {
                return ref;
            }
        }
        return null;
    }
}
