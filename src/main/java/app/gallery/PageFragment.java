package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;

/**
 * The pages of the chosen menu: a pager over AppData.topicSource's paths with a tab strip of the
 * same paths; back goes home through the ad gate.
 */
public final class PageFragment extends PagerFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflate(inflater, container);
        // This is TopicSource's own list, not a copy. With no chosen menu the pager is empty
        // instead of failing.
        pages = AppData.topicSource != null ? AppData.topicSource.getPaths() : new ArrayList();
        pager.setAdapter(new AssetPagerAdapter(this, pages));
        pager.addOnPageChangeListener(new PageChangeListener(0, this));
        tabs.setAdapter(new TopicGridAdapter(requireContext(), appInterfaces));
        // Opens on AppData.selectedPage. AdapterCallback resets that page to 0 whenever a new menu
        // is chosen.
        refresh();
        // The callback is bound to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back does not leave at once: the ad gate runs the navigation itself.
                GlobalState.adManager.showInterstitial(new MainActivityNavAction(PageFragment.this, 2));
            }
        });
        return root;
    }

    /** Brings the pager and the tab strip to AppData.selectedPage. */
    public final void refresh() {
        // false jumps straight to the page, without a scroll animation.
        pager.setCurrentItem(AppData.selectedPage, false);
        tabs.scrollToPosition(AppData.selectedPage);
    }
}
