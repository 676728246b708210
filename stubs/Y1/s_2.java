// Stand-in for the ads SDK's full-screen content callback (outside code, not rebuilt).
package Y1;

public abstract class s_2 {
    /** Dismissed. */
    public void a() {}

    /** Failed to show. */
    public void c(a_2 error) {}

    /** Showed. */
    public void e() {}
}
