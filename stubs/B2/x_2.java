// Stand-in for the ads SDK's main-thread check (outside code, not rebuilt).
package B2;

import android.os.Looper;

public final class x_2 {
    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
