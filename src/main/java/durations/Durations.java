package durations;

import java.util.concurrent.TimeUnit;

/** OkHttp's duration check: a timeout in milliseconds (the same as a6.Timeouts.toMillis). */
public final class Durations {
    private Durations() { }

    public static int toMillis(long duration, TimeUnit unit) {
        return a6.Timeouts.toMillis(duration, unit);
    }
}
