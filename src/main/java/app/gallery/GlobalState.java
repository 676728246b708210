/*
 * Static state shared by ad handling and image views: the cooldown flag and its timer, the current
 * interstitial and its controller, connectivity, and a shared image cache.
 */
package app.gallery;

import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.media.AdController;
import cache.ImageCache;

public abstract class GlobalState {

    public static boolean adLoading;
    public static boolean adCooldownActive;

    public static boolean isOnline;
    public static ConnectivityManager connectivityManager;
    public static AdCooldownTimer cooldownTimer;
    public static View currentView;

    public static final ImageCache imageCache = new ImageCache(10);

    /**
     * Fallback asset path that the adapters use whenever a page path is missing or unreadable.
     */
    public static final String dummyImagePath = "others/dummy_image.jpg";
    public static AdController adManager;
    /** The loaded interstitial; every failure and show path resets it to null. */
    public static InterstitialAd interstitialAd;

    public static String adTitle = "";

}
