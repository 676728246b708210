// Stand-in for the ads SDK's interstitial loader (outside code, not rebuilt).
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.internal.ads.ia;

public final class Interstitial {
    private static Integer loadFailure;
    private static boolean showFailure;

    private Interstitial() {}

    /** Answers on the main looper: a new ia, or the failure a test asked for. */
    public static synchronized void load(Activity activity, String adUnitId,
            requests.LoadRequest request, k2.b_2 callback) {
        Integer code = loadFailure;
        loadFailure = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == null) {
                callback.d(new ia());
            } else {
                callback.b(new Y1.j_2(code, "The ad failed to load.", "com.google.android.gms.ads"));
            }
        });
    }

    /** Test hook: the next load fails with this code (one-shot). */
    public static synchronized void failNextLoad(int code) {
        loadFailure = code;
    }

    /** Test hook: the next show fails (one-shot). */
    public static synchronized void failNextShow() {
        showFailure = true;
    }

    /** Used by ia.show: reads and clears the show failure. */
    public static synchronized boolean takeShowFailure() {
        boolean fail = showFailure;
        showFailure = false;
        return fail;
    }
}
