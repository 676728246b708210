package app.gallery;

import android.graphics.drawable.Animatable;

import kotlin.jvm.internal.Intrinsics;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Image listener for PhotoDraweeView: mode 0 only resizes on final load, and mode 1 also tracks
 * the view's s flag.
 */
public final class ImageLoadListener extends p1.f {
    public final PhotoDraweeView view;
    public final int mode;

    public ImageLoadListener(PhotoDraweeView view, int i) {
        super();
        this.mode = i;
        this.view = view;
    }

    @Override
    public void f(String id, Throwable throwable) {
        switch (mode) {
            case 1: {
                PhotoDraweeView view = this.view;
                // A failed load clears s in mode 1.
                view.s = false;
                break;
            }
        }
    }

    @Override
    public void c(String id, R1.e_2 imageInfo, Animatable animatable) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(id, "id");
                int w = imageInfo.getWidth();
                int h = imageInfo.a();
                // Passes the decoded width and height to the view so it can size itself to the
                // image.
                view.d(w, h);
                break;
            }
            default: {
                PhotoDraweeView view = this.view;
                // Every mode other than 0 sets s to true and resizes.
                view.s = true;
                view.d(imageInfo.getWidth(), imageInfo.a());
                break;
            }
        }
    }

    @Override
    public void e(String id, Throwable throwable) {
        switch (mode) {
            case 1: {
                PhotoDraweeView view = this.view;
                view.s = false;
                break;
            }
        }
    }

    @Override
    public void a(String id, R1.e_2 imageInfo) {
        switch (mode) {
            case 1: {
                PhotoDraweeView view = this.view;
                view.s = true;
                view.d(imageInfo.getWidth(), imageInfo.a());
                break;
            }
        }
    }

}
