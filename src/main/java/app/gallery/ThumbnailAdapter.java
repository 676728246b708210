/*
 * RecyclerView adapter that shows one thumbnail per entry of AppData.topicItems, with the topic's
 * title and an asset image. The title at a position comes from topicItems and the image path from
 * AppData.pagePaths at the same index, so the two lists are read in parallel. Each bound row gets
 * an ItemClickListener in mode 2, which selects that TopicItem and may show an ad.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.entertainment.powerprayer.quotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    public final Context context;
    public final int itemCount;
    public final FragmentActivity activity;
    public final AppInterfaces appInterfaces;

    public ThumbnailAdapter(Context context, FragmentActivity activity, AppInterfaces appInterfaces) {
        Intrinsics.checkNotNullParameter(appInterfaces, "appInterfaces");
        this.context = context;
        this.activity = activity;
        this.appInterfaces = appInterfaces;
        // The count is fixed here, so topicItems must be filled first; later additions do not
        // change getItemCount.
        this.itemCount = AppData.topicItems.size();
    }

    @Override
    public final ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int layoutId = R.layout.thumbnail_layout;
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ThumbnailViewHolder topicHolder, int position) {
        String topicTitle = ((TopicItem) AppData.topicItems.get(position)).topicTitle;
        View itemView = topicHolder.itemView;

        TextView title = itemView.findViewById(R.id.title_thumbnail_frame);
        title.setText(topicTitle);

        String path;
        // A null entry, or a pagePaths list shorter than topicItems, falls back to the dummy
        // image.
        try {
            path = (String) AppData.pagePaths.get(position);
            if (path == null) path = GlobalState.dummyImagePath;
        } catch (Exception e) {
            path = GlobalState.dummyImagePath;
        }

        Uri uri = Uri.parse("asset://android_asset/" + path);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        String imagePath = uri.toString();
        Intrinsics.checkNotNullExpressionValue(imagePath, "toString(...)");

        ImageView imageView = itemView.findViewById(R.id.image_thumbnail_frame);
        Uri imageUri = Uri.parse(imagePath);
        Intrinsics.checkNotNullExpressionValue(imageUri, "parse(this)");
        imageView.setImageURI(imageUri);

        // A fresh listener on each bind captures the current position, so a recycled row clicks
        // through to the item it now shows.
        itemView.setOnClickListener(new ItemClickListener(position, this, 2));
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }
}
