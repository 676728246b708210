/*
 * Shows the topic thumbnails as a one-column grid. onAttach keeps the host activity when it
 * implements AppInterfaces. onCreateView inflates the gallery layout and gives its RecyclerView a
 * ThumbnailAdapter built with that interface and the activity. The adapter fixes its item count
 * from AppData.topicItems when it is created, so that list must be filled before this view is
 * made.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entertainment.powerprayer.quotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryFragment extends Fragment {
    public AppInterfaces appInterfaces;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without AppInterfaces leaves the field null, and onCreateView then throws.
        if (activity instanceof AppInterfaces) {
            this.appInterfaces = (AppInterfaces) activity;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View root = inflater.inflate(R.layout.activity_gallery, container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");

        RecyclerView recyclerView = root.findViewById(R.id.gallery_view);

        // A span count of 1 makes the grid behave as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));

        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        FragmentActivity activity = getActivity();

        AppInterfaces appInterface = this.appInterfaces;
        if (appInterface == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInterfaces");
            throw null;
        }

        recyclerView.setAdapter(new ThumbnailAdapter(context, activity, appInterface));
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        // Keeps up to 10 off-screen rows ready for reuse without rebinding them.
        recyclerView.setItemViewCacheSize(10);

        return root;
    }
}
