package z0;

import androidx.viewpager.widget.ViewPager;

/** ViewPager's page listener under its short name: b on a page change, a when scrolling settles. */
public interface e_2 extends ViewPager.OnPageChangeListener {
    void a();

    void b(int position);

    @Override
    default void onPageSelected(int position) {
        b(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            a();
        }
    }

    @Override
    default void onPageScrolled(int position, float offset, int offsetPixels) {
    }
}
