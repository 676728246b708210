// Stand-in for an ads SDK / image pipeline callback (outside code): Callbacks(12) is the ad request
// builder; as a cache entry observer it queues the keys no client holds.
package animation;

import java.util.ArrayDeque;

public class Callbacks {
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public Callbacks(int kind) {
    }

    public synchronized void onExclusivityChanged(Object key, boolean exclusive) {
        free.remove(key);
        if (exclusive) {
            free.add(key);
        }
    }

    public synchronized Object takeFree() {
        return free.poll();
    }
}
