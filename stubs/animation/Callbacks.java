// Stand-in for the image pipeline's cache entry observer (outside code): it queues the keys no
// client holds.
package animation;

import java.util.ArrayDeque;

public class Callbacks {
    private final ArrayDeque<Object> free = new ArrayDeque<>();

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
