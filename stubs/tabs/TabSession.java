// Stand-in for a bound Custom Tabs session (outside code).
package tabs;

import android.content.ComponentName;
import browser.SessionBinder;

public class TabSession {
    public final ComponentName componentName;
    public final SessionBinder binder;

    public TabSession(ComponentName componentName, SessionBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
