// Stand-in for the ads SDK's interstitial load callback (outside code, not rebuilt).
package k2;

public abstract class b_2 {
    /** Loaded; ad is a k2.a_2. */
    public void d(Object ad) {}

    /** Failed to load. */
    public void b(Y1.j_2 error) {}
}
