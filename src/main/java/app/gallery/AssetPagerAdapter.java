/*
 * Supplies ViewPager pages for PageFragment, each page an inflated photo viewer showing one asset
 * image. Both the page count and each page's path are read from the host fragment's pages list at
 * call time, so a changed list shows up once the pager is told to refresh. instantiateItem
 * inflates a view, picks the path, binds the image through ViewerUtils and adds the view to the
 * pager; destroyItem removes it again. destroyItem and isViewFromObject both cast the page object
 * to LinearLayout and match pages by identity.
 */
package app.gallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.entertainment.powerprayer.quotes.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import viewer.ViewerUtils;

public final class AssetPagerAdapter extends PagerAdapter {
    public final PageFragment host;

    public AssetPagerAdapter(PageFragment fragment, ArrayList pages) {
        super();
        this.host = fragment;
    }

    @Override
    public final View instantiateItem(ViewGroup viewPager, int position) {
        PageFragment fragment = host;
        LayoutInflater inflater = fragment.mLayoutInflater;
        // The fragment's mLayoutInflater must be set before the pager asks for pages; otherwise
        // this throws.
        if (inflater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutInflater");
            throw null;
        }

        View view = inflater.inflate(R.layout.photo_viewer_layout, viewPager, false);

        String path;
        // A null list, a null entry or an index error (for example position 3 in a two-entry list)
        // falls back to the dummy image, so every page still gets an image.
        try {
            List pages = fragment.pages;
            if (pages != null) {
                path = (String) pages.get(position);

                if (path == null) {
                    path = GlobalState.dummyImagePath;
                }
            } else {
                path = GlobalState.dummyImagePath;
            }
        } catch (Exception e) {
            path = GlobalState.dummyImagePath;
        }

        Uri uri = Uri.parse("asset://android_asset/" + path);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");

        Intrinsics.checkNotNull(view);
        String currentPath = uri.toString();
        Intrinsics.checkNotNullExpressionValue(currentPath, "toString(...)");

        ImageView imageView = view.findViewById(R.id.viewImage);
        Uri imageUri = Uri.parse(currentPath);
        Intrinsics.checkNotNullExpressionValue(imageUri, "parse(this)");
        imageView.setImageURI(imageUri);


        // The view is bound before addView, and this same view is returned as the page key that
        // isViewFromObject and destroyItem compare against.
        ViewerUtils.bindImage(view, currentPath, viewPager);
        viewPager.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");

        viewPager.removeView((LinearLayout) obj);
    }

    public final void c(Object obj)  {
        Intrinsics.checkNotNullParameter(obj, "object");
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");

        return (view == (LinearLayout) obj);
    }

    @Override
    public final int getCount() {
        // The count is read live from the fragment, and a null list gives zero pages.
        ArrayList pages = this.host.pages;
        int cnt = 0;

        if (pages != null)
            cnt = pages.size();

        return cnt;
    }
}
