// Stand-in for the image pipeline's reference-counted handle (outside code).
package refs;

import java.util.concurrent.atomic.AtomicInteger;

public final class SharedRef {
    private final Object value;
    private final Runnable release;
    private final AtomicInteger count;
    private boolean closed;

    private SharedRef(Object value, Runnable release, AtomicInteger count) {
        this.value = value;
        this.release = release;
        this.count = count;
    }

    /** When the last handle closes, an AutoCloseable value is closed. */
    public static SharedRef of(Object value) {
        return of(value, () -> {
            if (value instanceof AutoCloseable c) {
                try {
                    c.close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public static SharedRef of(Object value, Runnable release) {
        return value == null ? null : new SharedRef(value, release, new AtomicInteger(1));
    }

    public static boolean isValid(SharedRef ref) {
        return ref != null && ref.isValid();
    }

    public static SharedRef cloneOrNull(SharedRef ref) {
        return isValid(ref) ? ref.clone() : null;
    }

    public static void closeSafely(SharedRef ref) {
        if (ref != null) {
            ref.close();
        }
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    public synchronized Object get() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        return value;
    }

    @Override
    public synchronized SharedRef clone() {
        get();
        count.incrementAndGet();
        return new SharedRef(value, release, count);
    }

    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        if (count.decrementAndGet() == 0) {
            release.run();
        }
    }
}
