/*
 * Page-change listener shared by PageFragment (mode 0) and MenuFragment (other modes). When
 * scrolling settles to idle it calls the fragment's refresh. Each selected page increments the
 * fragment's pageChangeCount, so that every fifth change asks the AdController for an interstitial
 * with a no-op follow-up. Only mode 0 also stores the selected position in AppData.selectedPage.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.media.AdController;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Fragment host;
    public final int mode;
    public PageChangeListener(int mode, Fragment host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Dragging and settling states are skipped, so refresh runs once each time a scroll comes
        // to rest rather than while it is moving.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        switch (mode) {
            case 0: {
                ((PageFragment) host).refresh();
                break;
            }
            default: {
                ((MenuFragment) host).refresh();
                break;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (mode) {
            case 0: {
                // Counting continues from the fragment's value: starting from 0, the fifth and
                // tenth swipes request ads, and with no AdController nothing is shown but the
                // count still grows.
                ++((PageFragment) host).pageChangeCount;
                int ad = ((PageFragment) host).pageChangeCount;
                // Every fifth page change requests an ad.
                if (ad % 5 == 0) {
                    AdController manager = GlobalState.adManager;
                    if (manager != null) {
                        manager.showInterstitial(UnitAction.PAGE_ACTION);
                    }
                }
                AppData.selectedPage = position;
                return;
            }
            default: {
                ++((MenuFragment) host).pageChangeCount;
                int ad = ((MenuFragment) host).pageChangeCount;
                if (ad % 5 == 0) {
                    AdController manager = GlobalState.adManager;
                    if (manager != null) {
                        manager.showInterstitial(UnitAction.REFRESH_ACTION);
                    }
                }
            }
        }
    }
}
