// Stand-in for an ads SDK type (outside code) named only by a constructor nothing calls.
package com.google.android.gms.internal.ads;

public interface I3_2 {
}
