package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The menus of AppData.selectedItem: a pager over them with a tab strip of the same menus.
 */
public final class MenuFragment extends PagerFragment {
    /** A copy of the selected topic's menus, or an empty list when none is selected. */
    public static ArrayList loadPages() {
        TopicItem item = AppData.selectedItem;
        // A shallow copy, so changing the pager's list leaves the topic's menus as they are. With
        // no selected topic, or a topic without menus, the pager is empty.
        return item != null && item.menus != null ? new ArrayList<>(item.menus) : new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflate(inflater, container);
        // The pages are set before the pager gets its adapter and its page listener.
        pages = loadPages();
        pager.setAdapter(new MenuPagerAdapter(this));
        pager.addOnPageChangeListener(new PageChangeListener(1, this));
        tabs.setAdapter(new TopicGridAdapter(requireContext(), getActivity(), appInterfaces));
        return root;
    }

    /** Brings the tab strip to the pager's menu. */
    public final void refresh() {
        // Only the strip moves to the pager's page. The pager itself is not changed.
        tabs.scrollToPosition(pager.getCurrentItem());
    }
}
