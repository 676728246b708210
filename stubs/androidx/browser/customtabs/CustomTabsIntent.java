// Stand-in for the Custom Tabs intent that the builder makes (outside code, not served).
package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Bundle;

public record CustomTabsIntent(Intent intent, int kind, Bundle options) {
}
