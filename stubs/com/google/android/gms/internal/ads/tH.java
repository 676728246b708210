// Stand-in for the player's track selection parameters (outside code).
package com.google.android.gms.internal.ads;

public class tH {
}
