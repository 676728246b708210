// Stand-in for the image pipeline's logger (outside code).
package logging;

import android.util.Log;

public final class Logger {
    public static void verbose(Class<?> source, String format, Object... args) {
        Log.v(source.getSimpleName(), String.format(format, args));
    }
}
