package logging;

import timber.log.Timber;

/** Timber logging calls whose messages were stripped from the build. */
public final class LogTree {
    private LogTree() { }

    public static void debug(Object... args) {
        Timber.d("%s", java.util.Arrays.toString(args));
    }

    public static void error(Object... args) {
        Timber.e("%s", java.util.Arrays.toString(args));
    }
}
