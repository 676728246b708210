// Stand-in for a Custom Tabs session's callback binder (outside code).
package browser;

public class SessionBinder extends android.os.Binder {
}
