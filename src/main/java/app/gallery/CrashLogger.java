/*
 * Uncaught-exception handler that writes the exception's stack trace to standard error, followed
 * by one more line.
 */
package app.gallery;

import java.io.PrintStream;
import kotlin.Unit;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        PrintStream err = System.err;
        throwable.printStackTrace();

        err.println(Unit.INSTANCE);
    }
}
