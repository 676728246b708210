// Stand-in for the image pipeline's counting memory cache (outside code); all map access holds
// its lock.
package memory;

import animation.Callbacks;
import com.facebook.common.references.CloseableReference;
import java.util.concurrent.atomic.AtomicInteger;
import support.EntryMap;

public class CountingMemoryCache {
    public final EntryMap entries = new EntryMap();

    private record Entry(Object key, CloseableReference<?> ref, Callbacks observer, AtomicInteger clients) {
    }

    /**
     * Unlike Fresco's cache, this stub has no size limit and evicts nothing, so a value is refused
     * only when cloneOrNull gives null, which happens when ref is null or already closed.
     */
    public synchronized CloseableReference<?> cache(Object key, CloseableReference<?> ref, Callbacks observer) {
        CloseableReference<?> own = CloseableReference.cloneOrNull(ref);
        if (own == null) {
            return null;
        }
        Entry entry = new Entry(key, own, observer, new AtomicInteger());
        Entry old = (Entry) entries.map.put(key, entry);
        if (old != null) {
            old.ref.close();
        }
        return clientRef(entry);
    }

    public synchronized CloseableReference<?> get(Object key) {
        Entry entry = (Entry) entries.map.get(key);
        return entry == null ? null : clientRef(entry);
    }

    /** Takes out an entry no client holds, handing over the cache's ref. */
    public synchronized CloseableReference<?> reuse(Object key) {
        Entry entry = (Entry) entries.map.get(key);
        if (entry == null || entry.clients.get() > 0) {
            return null;
        }
        entries.map.remove(key);
        return entry.ref;
    }

    private CloseableReference<?> clientRef(Entry entry) {
        CloseableReference<?> inner = entry.ref.clone();
        if (entry.clients.getAndIncrement() == 0) {
            tell(entry, false);
        }
        return CloseableReference.of(inner.get(), value -> {
            release(entry);
            inner.close();
        });
    }

    private synchronized void release(Entry entry) {
        if (entry.clients.decrementAndGet() == 0 && entries.map.get(entry.key) == entry) {
            tell(entry, true);
        }
    }

    private static void tell(Entry entry, boolean exclusive) {
        if (entry.observer != null) {
            entry.observer.onExclusivityChanged(entry.key, exclusive);
        }
    }
}
