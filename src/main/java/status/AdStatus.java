package status;

/**
 * Outcome of the interstitial loads: noFill is set when a load ends with error code 3.
 */
public final class AdStatus {
    /**
     * Failures with other codes leave it unchanged.
     */
    public static boolean noFill;
}
