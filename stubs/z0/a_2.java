package z0;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager's adapter under its short name: d builds a page (added to the pager here), a removes
 * it, e matches a view to its page, b counts pages.
 */
public abstract class a_2 extends PagerAdapter {
    public abstract View d(ViewPager pager, int position);

    public abstract void a(ViewPager pager, Object object);

    public abstract boolean e(View view, Object object);

    public abstract int b();

    public void c(Object object) {
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = d((ViewPager) container, position);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        a((ViewPager) container, object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return e(view, object);
    }

    @Override
    public final int getCount() {
        return b();
    }
}
