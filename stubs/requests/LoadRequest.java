// Stand-in for the ads SDK's ad request (outside code, not rebuilt).
package requests;

public class LoadRequest {
    public final animation.Callbacks builder;

    public LoadRequest(animation.Callbacks builder) {
        this.builder = builder;
    }
}
