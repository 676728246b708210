/*
 * Fresco controller listener that sizes a PhotoDraweeView to each image it receives. Mode 0 reacts
 * only to the final image. Mode 1 also handles intermediate images and failures: it sets
 * mEnableDraweeMatrix true whenever an image arrives and false when a load fails, so the flag
 * follows the latest result.
 */
package app.gallery;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import kotlin.jvm.internal.Intrinsics;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Image listener for PhotoDraweeView: mode 0 only resizes on final load, and mode 1 also tracks
 * the view's mEnableDraweeMatrix flag.
 */
public final class ImageLoadListener extends BaseControllerListener<ImageInfo> {
    public final PhotoDraweeView view;
    public final int mode;

    public ImageLoadListener(PhotoDraweeView view, int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        switch (mode) {
            case 1: {
                // A failed load clears mEnableDraweeMatrix in mode 1.
                view.mEnableDraweeMatrix = false;
                break;
            }
        }
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        switch (mode) {
            case 0: {
                // Width and height come from the decoded image, e.g. a 1080×1920 photo calls
                // update(1080, 1920).
                Intrinsics.checkNotNullParameter(id, "id");
                int w = imageInfo.getWidth();
                int h = imageInfo.getHeight();
                view.update(w, h);
                break;
            }
            default: {
                // Every mode other than 0 sets mEnableDraweeMatrix to true and resizes.
                view.mEnableDraweeMatrix = true;
                view.update(imageInfo.getWidth(), imageInfo.getHeight());
                break;
            }
        }
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        switch (mode) {
            case 1: {
                view.mEnableDraweeMatrix = false;
                break;
            }
        }
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        // In mode 1 intermediate images resize the view too, so it matches each preview before the
        // final image replaces it.
        switch (mode) {
            case 1: {
                view.mEnableDraweeMatrix = true;
                view.update(imageInfo.getWidth(), imageInfo.getHeight());
                break;
            }
        }
    }

}
