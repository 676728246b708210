// Stand-in for the ads SDK's mediation adapter (outside code, not rebuilt).
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
