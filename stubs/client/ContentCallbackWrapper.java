// Stand-in for the ads SDK's content callback wrapper handed to the remote (outside code, not rebuilt).
package client;

public class ContentCallbackWrapper {
    public final Y1.s_2 callback;

    public ContentCallbackWrapper(Y1.s_2 callback) {
        this.callback = callback;
    }
}
