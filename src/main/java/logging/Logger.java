package logging;

import timber.log.Timber;

/** Timber logging calls whose messages were stripped from the build. */
public final class Logger {
    private Logger() { }

    public static void log(Object... args) {
        Timber.d("%s", java.util.Arrays.toString(args));
    }

    public static void logError(Object... args) {
        Timber.e("%s", java.util.Arrays.toString(args));
    }

    public static void logIgnored() {
        Timber.w("ignored");
    }
}
