// Stand-in for the Custom Tabs share identity helper (outside code, API 34+).
package browser;

import android.app.ActivityOptions;

public final class ShareIdentity {
    public static void setEnabled(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
