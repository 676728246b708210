// Stand-in for the ads SDK's content callback wrapper handed to the remote (outside code, not rebuilt).
package client;

import com.google.android.gms.ads.FullScreenContentCallback;

public class ContentCallbackWrapper {
    public final FullScreenContentCallback callback;

    public ContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
