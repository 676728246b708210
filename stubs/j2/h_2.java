// Stand-in for the ads SDK's logger (outside code, not rebuilt).
package j2;

import android.util.Log;

public final class h_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
