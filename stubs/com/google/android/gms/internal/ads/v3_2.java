// Stand-in for an ads SDK listener type (outside code) named only by a constructor nothing calls.
package com.google.android.gms.internal.ads;

public interface v3_2 {
}
