/*
 * Carries a tapped adapter and a mode to the ad gate, which calls invoke once an interstitial has
 * ended or been skipped; invoke then switches the host activity's screen. Mode 3 also rebuilds
 * AppData.topicSource and resets AppData.selectedPage before the page screen opens, since that
 * screen reads both when it is created.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.entertainment.powerprayer.quotes.MainActivity;

import app.gallery.AppData;
import app.gallery.ThumbnailAdapter;
import app.gallery.TopicGridAdapter;
import app.gallery.TopicSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What a tap hands to the ad gate: mode 4 opens the tapped topic's menus, mode 3 the pages of
 * the tapped menu, mode 1 the tapped page.
 */
public final class AdapterCallback extends Lambda<Unit> implements Function0<Unit> {
    public final RecyclerView.Adapter<?> adapter;
    public final int mode;

    public AdapterCallback(RecyclerView.Adapter<?> adapter, int mode) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 4: {
                ((MainActivity) ((ThumbnailAdapter) adapter).appInterfaces).openMenu();
                break;
            }
            case 3: {
                MainActivity activity = (MainActivity) ((TopicGridAdapter) adapter).appInterfaces;
                // Needs AppData.selectedItem set and AppData.selectedTopic a valid index into its
                // menus, or this throws.
                String menu = AppData.selectedItem.menus.get(AppData.selectedTopic);
                AppData.topicSource = new TopicSource(activity.getAssets(), menu);
                // The new PageFragment's refresh jumps to this index, so each newly opened menu
                // starts at its first page.
                AppData.selectedPage = 0;
                activity.openPage();
                break;
            }
            // Mode 1 and any unlisted mode open the page screen at whatever AppData.selectedPage
            // already holds.
            default: {
                ((MainActivity) ((TopicGridAdapter) adapter).appInterfaces).openPage();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
