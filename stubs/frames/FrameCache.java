// Stand-in for the animated frame cache interface (outside code).
package frames;

import com.facebook.common.references.CloseableReference;

public interface FrameCache {
    boolean contains(int frame);

    CloseableReference<?> getCachedFrame();

    CloseableReference<?> getFirstFrame();

    CloseableReference<?> getPreparedFrame(int frame);

    void prepareFrame(int frame, CloseableReference<?> ref);

    void cachePreparedFrame(int frame, CloseableReference<?> ref);

    void clear();
}
