package app.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.entertainment.powerprayer.quotes.R;

import java.util.ArrayList;

/**
 * The pages of the chosen menu: a pager over AppData.topicSource's paths with a tab strip of the
 * same paths; back goes home through the ad gate.
 */
public final class PageFragment extends androidx.fragment.app.s_2 {
    public LayoutInflater mLayoutInflater;
    public ArrayList pages;
    public AppInterfaces appInterfaces;
    public int pageChangeCount;
    public ViewPager pager;
    public RecyclerView tabs;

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
        pages = AppData.topicSource != null ? AppData.topicSource.getPaths() : new ArrayList();
        pager = root.findViewById(R.id.pager);
        pager.setAdapter(new AssetPagerAdapter(this, pages));
        pager.addOnPageChangeListener(new PageChangeListener(0, this));
        tabs = root.findViewById(R.id.tabs);
        tabs.setLayoutManager(new LinearLayoutManager(J(), RecyclerView.HORIZONTAL, false));
        tabs.setAdapter(new TopicGridAdapter(J(), appInterfaces));
        refresh();
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                GlobalState.adManager.showInterstitial(new MainActivityNavAction(PageFragment.this, 2));
            }
        });
        return root;
    }

    /** Brings the pager and the tab strip to AppData.selectedPage. */
    public final void refresh() {
        pager.setCurrentItem(AppData.selectedPage, false);
        tabs.scrollToPosition(AppData.selectedPage);
    }
}
