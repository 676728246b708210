// Stand-in for the animated frame cache's key (outside code): one frame of one image.
package keys;

public record FrameKey(com.facebook.cache.common.CacheKey imageKey, int frame) {
}
