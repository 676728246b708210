package app.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.entertainment.powerprayer.quotes.R;

import java.util.ArrayList;

/**
 * The menus of AppData.selectedItem: a pager over them with a tab strip of the same menus.
 */
public final class MenuFragment extends androidx.fragment.app.s_2 {
    public LayoutInflater mLayoutInflater;
    public ArrayList pages;
    public AppInterfaces appInterfaces;
    public int pageChangeCount;
    public ViewPager pager;
    public RecyclerView tabs;

    /** A copy of the selected topic's menus, or an empty list when none is selected. */
    public static ArrayList loadPages() {
        TopicItem item = AppData.selectedItem;
        return item != null && item.menus != null ? new ArrayList<>(item.menus) : new ArrayList();
    }

    @Override
    public final void s(Activity activity) {
        N = true;
        if (activity instanceof AppInterfaces) {
            this.appInterfaces = (AppInterfaces) activity;
        }
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        mLayoutInflater = inflater;
        View root = inflater.inflate(R.layout.pager_layout, container, false);
        pages = loadPages();
        pager = root.findViewById(R.id.pager);
        pager.setAdapter(new MenuPagerAdapter(this));
        pager.addOnPageChangeListener(new PageChangeListener(1, this));
        tabs = root.findViewById(R.id.tabs);
        tabs.setLayoutManager(new LinearLayoutManager(J(), RecyclerView.HORIZONTAL, false));
        tabs.setAdapter(new TopicGridAdapter(J(), g(), appInterfaces));
        return root;
    }

    /** Brings the tab strip to the pager's menu. */
    public final void refresh() {
        tabs.scrollToPosition(pager.getCurrentItem());
    }
}
