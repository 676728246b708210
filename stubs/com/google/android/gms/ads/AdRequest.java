// Stand-in for the ads SDK's ad request (outside code, not rebuilt).
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The builder is ignored here; the SDK's request takes its settings from it.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
