package settings;

/**
 * The app's ad switch, on by default, and whether a load is in flight.
 */
public final class AdSettings {
    /**
     * Tests turn this off to check that the gate runs actions at once.
     */
    public static boolean adsEnabled = true;
    public static boolean loading;
}
