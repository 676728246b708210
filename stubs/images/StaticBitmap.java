// Stand-in for the image pipeline's closeable static bitmap (outside code).
package images;

import com.facebook.common.references.CloseableReference;
import java.io.Closeable;

public class StaticBitmap implements Closeable {
    public CloseableReference<?> bitmapRef;

    /** Keeps its own clone of bitmap. */
    public StaticBitmap(CloseableReference<?> bitmap, Quality quality, int rotation, int orientation) {
        bitmapRef = CloseableReference.cloneOrNull(bitmap);
    }

    @Override
    public synchronized void close() {
        CloseableReference.closeSafely(bitmapRef);
        bitmapRef = null;
    }
}
