// Stand-in for the ads SDK's reported event message (outside code), built through z().
package com.google.android.gms.internal.ads;

public class h4 {
    public String packageName;
    public long timeMs;
    public int version;
    public String trace;
    public String exceptionClass;
    public String details;
    public String label;

    public static Builder z() {
        return new Builder();
    }

    public static void A(h4 m, String v) {
        m.packageName = v;
    }

    public static void E(h4 m, long v) {
        m.timeMs = v;
    }

    public static void G(h4 m, int v) {
        m.version = v;
    }

    public static void F(h4 m, String v) {
        m.trace = v;
    }

    public static void D(h4 m, String v) {
        m.exceptionClass = v;
    }

    public static void B(h4 m, String v) {
        m.details = v;
    }

    public static void C(h4 m, String v) {
        m.label = v;
    }

    public static final class Builder {
        public final h4 k = new h4();

        /** k is never shared before it is written: nothing to copy. */
        public void d() {
        }
    }
}
