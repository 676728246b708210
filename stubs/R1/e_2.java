package R1;

import com.facebook.imagepipeline.image.ImageInfo;

/** Fresco's image info under its short name: a() is the height. */
public final class e_2 {
    public final ImageInfo info;

    public e_2(ImageInfo info) {
        this.info = info;
    }

    public int getWidth() {
        return info.getWidth();
    }

    public int a() {
        return info.getHeight();
    }
}
