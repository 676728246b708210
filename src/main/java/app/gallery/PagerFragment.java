package app.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.entertainment.powerprayer.quotes.R;

import java.util.ArrayList;

/**
 * What the menu and page screens share: a pager over their pages with a tab strip below it.
 */
public abstract class PagerFragment extends Fragment {
    public LayoutInflater mLayoutInflater;
    public ArrayList pages;
    public AppInterfaces appInterfaces;
    public int pageChangeCount;
    public ViewPager pager;
    public RecyclerView tabs;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement AppInterfaces, appInterfaces stays null and the adapters
        // receive that null.
        if (activity instanceof AppInterfaces) {
            this.appInterfaces = (AppInterfaces) activity;
        }
    }

    /** Inflates the pager layout and keeps its pager and its horizontal tab strip. */
    final View inflate(LayoutInflater inflater, ViewGroup container) {
        mLayoutInflater = inflater;
        // false: the fragment manager attaches the view to the container itself.
        View root = inflater.inflate(R.layout.pager_layout, container, false);
        pager = root.findViewById(R.id.pager);
        tabs = root.findViewById(R.id.tabs);
        // A horizontal strip in layout order, not reversed.
        tabs.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        return root;
    }
}
