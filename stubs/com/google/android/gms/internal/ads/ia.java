// Stand-in for the ads SDK's loaded interstitial (outside code, not rebuilt).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import client.ContentCallbackWrapper;

public class ia extends k2.a_2 {
    public static class Remote {
        ContentCallbackWrapper callback;

        public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
            this.callback = callback;
        }
    }

    public final Remote c = new Remote();

    @Override
    public void show(Activity activity) {
        boolean fail = ads.Interstitial.takeShowFailure();
        ContentCallbackWrapper w = c.callback;
        if (w == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (fail) {
            main.post(() -> w.callback.c(
                    new Y1.a_2(0, "The ad failed to show.", "com.google.android.gms.ads")));
        } else {
            main.post(w.callback::e);
            main.post(w.callback::a);
        }
    }
}
