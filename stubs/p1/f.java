package p1;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import R1.e_2;

/**
 * Fresco's controller listener under its short name: c final image, a intermediate image,
 * f failure, e intermediate failure.
 */
public class f extends BaseControllerListener<ImageInfo> {
    public void c(String id, e_2 imageInfo, Animatable animatable) {
    }

    public void a(String id, e_2 imageInfo) {
    }

    public void f(String id, Throwable throwable) {
    }

    public void e(String id, Throwable throwable) {
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        c(id, new e_2(imageInfo), animatable);
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        a(id, new e_2(imageInfo));
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        f(id, throwable);
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        e(id, throwable);
    }
}
