// Stand-in for the image pipeline's closeable static bitmap (outside code).
package images;

import refs.SharedRef;

public class StaticBitmap implements AutoCloseable {
    public SharedRef bitmapRef;

    /** Keeps its own clone of bitmap. */
    public StaticBitmap(SharedRef bitmap, Quality quality, int rotation, int orientation) {
        bitmapRef = SharedRef.cloneOrNull(bitmap);
    }

    @Override
    public synchronized void close() {
        SharedRef.closeSafely(bitmapRef);
        bitmapRef = null;
    }
}
