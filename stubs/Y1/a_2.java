// Stand-in for the ads SDK's ad error (outside code, not rebuilt).
package Y1;

public class a_2 {
    public final int k;
    public final Object l;
    public final Object m;

    public a_2(int code, String message, String domain) {
        k = code;
        l = message;
        m = domain;
    }
}
