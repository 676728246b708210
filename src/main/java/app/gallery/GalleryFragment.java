package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entertainment.powerprayer.quotes.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that shows the topic thumbnails in a single-column grid.
 */
public final class GalleryFragment extends androidx.fragment.app.s_2 {
    public AppInterfaces appInterfaces;

    @Override
    public final void s(Activity activity) {
        N = true;
        // The interface is only set when the host activity implements it; otherwise the view
        // creation below throws.
        if (activity instanceof AppInterfaces) {
            this.appInterfaces = (AppInterfaces) activity;
        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View root = inflater.inflate(R.layout.activity_gallery, container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");

        RecyclerView recyclerView = root.findViewById(R.id.gallery_view);
        J();

        // A span count of 1 makes the grid behave like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(J(), 1));

        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        e.h_2 topics = g();

        AppInterfaces appInterface = this.appInterfaces;
        // Fails fast when the fragment was attached to an activity that does not implement
        // AppInterfaces.
        if (appInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInterfaces");
            throw null;
        }

        recyclerView.setAdapter(new ThumbnailAdapter(context, topics, appInterface));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);

        return root;
    }
}
