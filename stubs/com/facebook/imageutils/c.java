// Stand-in for the app's static slot for the loaded interstitial (outside code, not rebuilt).
package com.facebook.imageutils;

public final class c {
    public static k2.a_2 j;
}
