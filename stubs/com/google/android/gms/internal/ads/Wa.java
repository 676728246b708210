// Stand-in for the ads SDK's remote mediation listener (outside code, not rebuilt).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Wa {
    /** Closed. */
    void c() throws RemoteException;

    /** Opened. */
    void o() throws RemoteException;
}
