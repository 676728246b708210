// Stand-in for the ads SDK's mediation interstitial listener (outside code, not rebuilt).
package l2;

public interface j_2 {
}
