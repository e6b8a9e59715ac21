package logging;

import timber.log.Timber;

/** Timber logging calls whose messages were stripped from the build. */
public final class DebugLog {
    private DebugLog() { }

    public static void debug() {
        Timber.d("debug");
    }

    public static void error() {
        Timber.e("error");
    }
}
