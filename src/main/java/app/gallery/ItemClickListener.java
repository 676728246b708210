/*
 * Click handler built by the two grid adapters. It records which item was tapped in AppData, then
 * asks the shared AdController to show an interstitial and passes an AdapterCallback for what
 * follows. Mode 0 sets the selected page, mode 1 the selected topic, and any other mode the
 * selected TopicItem taken from AppData.topicItems. Modes 1 and 2 request the ad only when the
 * adapter's stored activity implements AppInterfaces, and no mode does more than record the
 * selection while GlobalState.adManager is null.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdController;
import callbacks.AdapterCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.Adapter<?> target;
    public final int mode;
    public ItemClickListener(int position, RecyclerView.Adapter<?> target, int mode) {
        this.mode = mode;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                TopicGridAdapter adapter = (TopicGridAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The selection is written before the ad request, so the callback that runs after
                // the ad sees the tapped position.
                AppData.selectedPage = this.position;

                AdController manager = GlobalState.adManager;
                if (manager != null) {
                    manager.showInterstitial(new AdapterCallback(adapter, 1));
                }
                return;
            }
            case 1: {
                TopicGridAdapter adapter = (TopicGridAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                AppData.selectedTopic = this.position;

                if (adapter.items instanceof AppInterfaces) {
                    AdController manager = GlobalState.adManager;
                    if (manager != null) {
                        manager.showInterstitial(new AdapterCallback(adapter, 3));
                    }
                }
                return;
            }
            default: {
                ThumbnailAdapter adapter = (ThumbnailAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // position indexes AppData.topicItems directly, matching the order in which
                // ThumbnailAdapter binds that list.
                AppData.selectedItem = (TopicItem) AppData.topicItems.get(this.position);

                if (adapter.activity instanceof AppInterfaces) {
                    AdController manager = GlobalState.adManager;
                    if (manager != null) {
                        manager.showInterstitial(new AdapterCallback(adapter, 4));
                    }
                }
                return;
            }
        }
    }
}
