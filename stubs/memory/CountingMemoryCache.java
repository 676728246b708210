// Stand-in for the image pipeline's counting memory cache (outside code); all map access holds
// its lock.
package memory;

import animation.Callbacks;
import java.util.concurrent.atomic.AtomicInteger;
import refs.SharedRef;
import support.EntryMap;

public class CountingMemoryCache {
    public final EntryMap entries = new EntryMap();

    private record Entry(Object key, SharedRef ref, Callbacks observer, AtomicInteger clients) {
    }

    public synchronized SharedRef cache(Object key, SharedRef ref, Callbacks observer) {
        SharedRef own = SharedRef.cloneOrNull(ref);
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

    public synchronized SharedRef get(Object key) {
        Entry entry = (Entry) entries.map.get(key);
        return entry == null ? null : clientRef(entry);
    }

    /** Takes out an entry no client holds, handing over the cache's ref. */
    public synchronized SharedRef reuse(Object key) {
        Entry entry = (Entry) entries.map.get(key);
        if (entry == null || entry.clients.get() > 0) {
            return null;
        }
        entries.map.remove(key);
        return entry.ref;
    }

    private SharedRef clientRef(Entry entry) {
        SharedRef inner = entry.ref.clone();
        if (entry.clients.getAndIncrement() == 0) {
            tell(entry, false);
        }
        return SharedRef.of(inner.get(), () -> {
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
