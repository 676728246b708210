package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Stand-in for the zoomable drawee view library (not served): a SimpleDraweeView that takes the
 * loaded image's size through update(width, height); mEnableDraweeMatrix tells whether an image is shown.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    public boolean mEnableDraweeMatrix = true;

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sizes the view to the image: its aspect ratio becomes the image's. */
    public void update(int width, int height) {
        // Here it sets the aspect ratio; the library's update instead passes the size to its zoom
        // handling.
        if (width > 0 && height > 0) {
            setAspectRatio((float) width / height);
        }
    }
}
