// Stand-in for the Custom Tabs locale helper (outside code).
package browser;

import java.util.Locale;

public final class LocaleHelper {
    public static String acceptLanguage() {
        String tag = Locale.getDefault().toLanguageTag();
        return "und".equals(tag) ? null : tag;
    }
}
