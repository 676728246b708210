// Stand-in for the ads SDK's interstitial ad (outside code, not rebuilt).
package k2;

import android.app.Activity;

public abstract class a_2 {
    public abstract void show(Activity activity);
}
