package viewer;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.entertainment.powerprayer.quotes.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.gallery.ImageLoadListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Shared setup of a pager page's zoomable image.
 */
public final class ViewerUtils {
    /** Loads the image at path into the page's viewer, which takes the image's size on arrival. */
    public static void bindImage(View page, String path, ViewGroup pager) {
        PhotoDraweeView image = page.findViewById(R.id.viewImage);
        // Passing the old controller lets Fresco reuse it when this page view is bound again.
        image.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(path))
                .setOldController(image.getController())
                .setControllerListener(new ImageLoadListener(image, 0))
                .build());
    }
}
