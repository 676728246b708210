/*
 * RecyclerView adapter that shows a grid of tab images in two modes chosen by the constructor.
 * Mode 0 lists the paths from AppData.topicSource, captured when the adapter is built. Mode 1
 * lists the menus of AppData.selectedItem, read afresh on each count and bind. Both modes inflate
 * the tab layout, show an asset image with the dummy image as fallback, and attach an
 * ItemClickListener whose mode records a page selection (mode 0) or a topic selection (mode 1).
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.entertainment.powerprayer.quotes.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopicGridAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    public final Context context;
    /**
     * Holds an ArrayList of paths in mode 0 and the host activity in mode 1; which one depends on
     * the constructor used.
     */
    public final Object items;
    public final AppInterfaces appInterfaces;
    /**
     * Fixed by the constructor; every override branches on it.
     */
    public final int mode;

    public TopicGridAdapter(Context context, AppInterfaces appInterfaces) {
        super();
        this.mode = 0;

        Intrinsics.checkNotNullParameter(appInterfaces, "appInterfaces");
        this.context = context;
        this.appInterfaces = appInterfaces;

        // Without a TopicSource the grid is empty rather than failing, because items becomes a new
        // empty list.
        TopicSource source = AppData.topicSource;
        this.items = source != null ? source.getPaths() : new ArrayList();
    }

    /**
     * Mode 1 stores the host activity, which click handling later checks for AppInterfaces.
     */
    public TopicGridAdapter(Context context, FragmentActivity activity, AppInterfaces appInterfaces) {
        super();
        this.mode = 1;

        Intrinsics.checkNotNullParameter(appInterfaces, "appInterfaces");
        this.context = context;
        this.items = activity;
        this.appInterfaces = appInterfaces;
    }

    @Override
    public final ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Both modes inflate the same tab layout into the same holder.
                View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new ThumbnailViewHolder(view);
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, viewGroup, false);
                Intrinsics.checkNotNull(view);
                return new ThumbnailViewHolder(view);
            }
        }
    }

    @Override
    public final void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        String path;
        switch (mode) {
            case 0: {
                // Mode 0 assumes items is an ArrayList, which only the first constructor
                // guarantees.
                List items = (ArrayList) this.items;

                // A null list, a null entry or an index past the end all fall back to the dummy
                // image, so a bad path still shows an image.
                try {
                    if (items != null) {
                        path = (String) items.get(position);
                        if (path == null)  {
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
                String imagePath = uri.toString();
                Intrinsics.checkNotNullExpressionValue(imagePath, "toString(...)");

                View itemView = holder.itemView;
                ImageView imageView = itemView.findViewById(R.id.image_tab_frame);
                Uri imageUri = Uri.parse(imagePath);
                Intrinsics.checkNotNullExpressionValue(imageUri, "parse(this)");
                imageView.setImageURI(imageUri);

                // Listener mode 0 stores position as the selected page before asking for an ad.
                itemView.setOnClickListener(new ItemClickListener(position, this, 0));
                return;
            }
            default: {
                try {
                    // AppData.selectedItem is read at bind time, so a new selection shows its
                    // menus only after the adapter is refreshed.
                    TopicItem item = AppData.selectedItem;
                    if (item == null) {
                        path = null;
                    } else {
                        // A null selection and a null menu entry both lead to the dummy image; a
                        // null menus list throws inside the try and is caught the same way.
                        path = item.menus.get(position);
                    }
                    if (path == null) {
                        path = GlobalState.dummyImagePath;
                    }
                } catch (Exception e) {
                    path = GlobalState.dummyImagePath;
                }

                Uri uri = Uri.parse("asset://android_asset/" + path);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                String imagePath = uri.toString();
                Intrinsics.checkNotNullExpressionValue(imagePath, "toString(...)");

                View itemView = holder.itemView;
                ImageView imageView = itemView.findViewById(R.id.image_tab_frame);
                Uri imageUri = Uri.parse(imagePath);
                Intrinsics.checkNotNullExpressionValue(imageUri, "parse(this)");
                imageView.setImageURI(imageUri);

                // Listener mode 1 records position as the selected topic and requests an ad only
                // when items holds an AppInterfaces activity.
                itemView.setOnClickListener(new ItemClickListener(position, this, 1));
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts the captured path list; mode 1 counts the current selection's menus and
        // gives 0 when there is no selection or no menus list.
        switch (mode) {
            case 0: {
                ArrayList list = (ArrayList) this.items;
                int cnt = 0;
                if (list != null)
                    cnt = list.size();
                return cnt;
            }
            default: {
                TopicItem item = AppData.selectedItem;
                int cnt = 0;
                if (item != null) {
                    ArrayList<String> menus = item.menus;
                    if (menus != null) {
                        cnt = menus.size();
                    }
                    return cnt;
                } else {
                    return 0;
                }
            }
        }
    }
}
