/*
 * ViewPager adapter for MenuFragment's page images. The page count comes from the list loaded
 * through MenuFragment.loadPages in the constructor, while each page's path is read from the
 * fragment's own pages list when the page is instantiated. An index past the end of the fragment's
 * list is reported to MainActivity.handleMissingPage. Each page inflates the photo viewer layout,
 * shows the asset image, binds it through ViewerUtils and is added to the pager; destroyItem
 * removes it, and pages are matched by identity.
 */
package app.gallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.entertainment.powerprayer.quotes.MainActivity;
import com.entertainment.powerprayer.quotes.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import viewer.ViewerUtils;

public final class MenuPagerAdapter extends PagerAdapter {

    public final MenuFragment host;

    public final ArrayList pageItems;
    public MenuPagerAdapter(MenuFragment fragment) {
        super();

        this.host = fragment;
        // The list reference is taken once here, and getCount reads only this list.
        this.pageItems = MenuFragment.loadPages();
    }

    @Override
    public final int getCount() {
        int count = 0;

        // A null list gives zero pages.
        ArrayList arrayList = this.pageItems;
        if (arrayList != null) {
            count = arrayList.size();
        }

        return count;
    }

    @Override
    public final boolean isViewFromObject(View v, Object object) {
        Intrinsics.checkNotNullParameter(v, "view");
        Intrinsics.checkNotNullParameter(object, "object");

        boolean same = v == (LinearLayout) object;
        return same;
    }

    @Override
    public final View instantiateItem(ViewGroup container, int position) {
        MenuFragment fragment = this.host;
        LayoutInflater mLayout = fragment.mLayoutInflater;
        if (mLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutInflater");
            throw null;
        }

        View itemView = mLayout.inflate(R.layout.photo_viewer_layout, container, false);

        String path;
        // Only IndexOutOfBoundsException is caught. For example, with pageItems holding 4 entries
        // and pages only 3, position 3 lands here, notifies MainActivity and binds an empty path.
        try {
            List sections = fragment.pages;
            Object page;
            // A missing entry yields the path suffix "0".
            if (sections == null || (page = (String) sections.get(position)) == null) {
                page = 0;
            }
            path = "asset://android_asset/" + page;
        } catch (IndexOutOfBoundsException e) {
            // appInterfaces must be set and be a MainActivity; if it is unset, this throws instead
            // of showing the page.
            AppInterfaces appInterfaces = fragment.appInterfaces;
            if (appInterfaces != null) {
                MainActivity mainActivity = (MainActivity) appInterfaces;
                mainActivity.handleMissingPage();
                path = "";
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appInterfaces");
                throw null;
            }
        }

        Intrinsics.checkNotNull(itemView);
        ImageView iv = itemView.findViewById(R.id.viewImage);
        Uri imgUri = Uri.parse(path);
        Intrinsics.checkNotNullExpressionValue(imgUri, "parse(this)");
        iv.setImageURI(imgUri);

        ViewerUtils.bindImage(itemView, path, container);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)  {
        Intrinsics.checkNotNullParameter(object, "object");

        container.removeView((LinearLayout) object);
    }

    public final void c(Object obj)  {
        Intrinsics.checkNotNullParameter(obj, "object");
    }
}
