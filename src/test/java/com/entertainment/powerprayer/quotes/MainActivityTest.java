/*
 * Runs MainActivity under Robolectric and drives its screens the way a user would: the home
 * GalleryFragment list, then a topic's MenuFragment with its pager and tabs, then a menu's
 * PageFragment. Each test starts the activity with Launch.start and reads the current screen from
 * the content container. After each tap or navigation call it runs Launch.idle before asserting on
 * the new fragment or on AppData. GlobalState and AppData are static and shared, so tests that
 * open a screen directly must fill in AppData.selectedItem or topicSource before calling openMenu
 * or openPage.
 */
package com.entertainment.powerprayer.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gallery.AppData;
import app.gallery.GalleryFragment;
import app.gallery.GlobalState;
import app.gallery.MainActivityNavAction;
import app.gallery.MenuFragment;
import app.gallery.PageFragment;
import app.gallery.TopicGridAdapter;
import app.gallery.UnitAction;
import me.relex.photodraweeview.PhotoDraweeView;

/** The screens as a user reaches them from the start: home, a topic's menus, a menu's pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    /**
     * Statics survive from one test to the next in the same JVM. Without this reset, an ad
     * cooldown, a loaded interstitial or a selection left by an earlier test would change what the
     * next test sees.
     */
    @Before
    public void reset() {
        GlobalState.adCooldownActive = false;
        GlobalState.cooldownTimer = null;
        GlobalState.interstitialAd = null;
        AppData.selectedItem = null;
        AppData.topicSource = null;
        AppData.selectedTopic = 0;
        AppData.selectedPage = 0;
    }

    /**
     * This is the fragment currently placed in the activity's content container, or null if none
     * has been added yet.
     */
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The row must be laid out: findViewByPosition gives null for an off-screen position, and
     * performClick would then throw NullPointerException.
     */
    void tap(RecyclerView list, int position) {
        list.getLayoutManager().findViewByPosition(position).performClick();
        Launch.idle();
    }

    @Test
    public void homeListsEveryTopicWithItsImageOrTheDummy() throws Exception {
        activity = Launch.start();
        assertTrue(shown() instanceof GalleryFragment);
        RecyclerView list = activity.findViewById(R.id.gallery_view);
        assertEquals(3, list.getChildCount());
        // The dummy image in the bitmap cache shows that at least one topic row had no image of
        // its own and fell back to it.
        Launch.idleUntil("thumbnails", () -> Launch.loaded(list));
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(
                Uri.parse("asset://android_asset/others/dummy_image.jpg")));
        // A row past the end of a shorter path list binds with the dummy instead of throwing.
        AppData.pagePaths.remove(0);
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(2), 2);
    }

    @Test
    public void tapsReachMenusThenPagesAndBackGoesHome() throws Exception {
        activity = Launch.start();
        tap(activity.findViewById(R.id.gallery_view), 1);
        assertTrue(shown() instanceof MenuFragment);
        assertSame(AppData.topicItems.get(1), AppData.selectedItem);
        MenuFragment menus = (MenuFragment) shown();
        // The second topic has two menus, and the pager and the tab strip must agree on that
        // count.
        assertEquals(2, menus.pager.getAdapter().getCount());
        assertEquals(2, menus.tabs.getAdapter().getItemCount());

        tap(menus.tabs, 1);
        assertEquals(1, AppData.selectedTopic);
        PageFragment pages = (PageFragment) shown();
        assertEquals("menus/evening/thanks/2.png", pages.pages.get(1));
        assertEquals(0, pages.pager.getCurrentItem());

        // Tapping a page tab builds a new PageFragment instead of scrolling the current pager. The
        // new pager opens on the tapped index.
        tap(pages.tabs, 1);
        assertNotSame(pages, shown());
        assertEquals(1, ((PageFragment) shown()).pager.getCurrentItem());
        pages = (PageFragment) shown();
        // This navigation action also replaces the fragment. The replacement keeps page 1 rather
        // than going to 0.
        new MainActivityNavAction(pages, 0).invoke();
        Launch.idle();
        assertNotSame(pages, shown());
        assertEquals(1, ((PageFragment) shown()).pager.getCurrentItem());

        // A single back press from a page lands on home, not on the menu screen it came from.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Launch.idle();
        assertTrue(shown() instanceof GalleryFragment);
    }

    @Test
    public void everyFifthPageChangeAsksForAnAd() {
        activity = Launch.start();
        AppData.selectedItem = (app.gallery.TopicItem) AppData.topicItems.get(0);
        AppData.topicSource = new app.gallery.TopicSource(activity.getAssets(), "menus/morning/peace.png");
        activity.openPage();
        Launch.idle();
        ViewPager pager = ((PageFragment) shown()).pager;
        // change % 2 gives 1, 0, 1, 0, 1, so every call moves to a different page; setting the
        // item already shown would fire no page change and would not count. Changes one to four
        // leave the ad state alone, and the fifth sets PAGE_ACTION.
        for (int change = 1; change <= 5; change++) {
            assertNotSame(UnitAction.PAGE_ACTION, GlobalState.adManager.state);
            pager.setCurrentItem(change % 2, false);
            assertEquals(change % 2, AppData.selectedPage);
        }
        assertSame(UnitAction.PAGE_ACTION, GlobalState.adManager.state);
    }

    @Test
    public void pagePastTheEndGoesHome() {
        activity = Launch.start();
        AppData.selectedItem = (app.gallery.TopicItem) AppData.topicItems.get(0);
        activity.openMenu();
        Launch.idle();
        ViewPager pager = ((MenuFragment) shown()).pager;
        // Position 2 is past the last menu of topic 0 here. Asking the adapter for it sends the
        // app home rather than failing.
        pager.getAdapter().instantiateItem(pager, 2);
        Launch.idle();
        assertTrue(shown() instanceof GalleryFragment);
    }

    @Test
    public void pageImageSizesItsViewer() throws Exception {
        activity = Launch.start();
        AppData.topicSource = new app.gallery.TopicSource(activity.getAssets(), "menus/healing/hope.png");
        activity.openPage();
        Launch.idle();
        View page = ((PageFragment) shown()).pager.getChildAt(0);
        PhotoDraweeView image = page.findViewById(R.id.viewImage);
        Launch.idleUntil("page image", () -> image.getHierarchy().hasImage());
        // The image is 300 by 400, so update(width, height) sets an aspect ratio of 0.75.
        assertEquals(300f / 400f, image.getAspectRatio(), 0.001f);
    }

    @Test
    public void countsWithNoSelectionAreZero() {
        activity = Launch.start();
        // This runs right after reset, with nothing selected and no topic source, so both counts
        // come out empty, whichever adapter constructor is used.
        assertEquals(0, MenuFragment.loadPages().size());
        assertEquals(0, new TopicGridAdapter(activity, activity, activity).getItemCount());
        assertEquals(0, new TopicGridAdapter(activity, activity).getItemCount());
    }
}
