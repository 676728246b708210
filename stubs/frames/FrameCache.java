// Stand-in for the animated frame cache interface (outside code).
package frames;

import refs.SharedRef;

public interface FrameCache {
    boolean contains(int frame);

    SharedRef getCachedFrame();

    SharedRef getFirstFrame();

    SharedRef getPreparedFrame(int frame);

    void prepareFrame(int frame, SharedRef ref);

    void cachePreparedFrame(int frame, SharedRef ref);

    void clear();
}
