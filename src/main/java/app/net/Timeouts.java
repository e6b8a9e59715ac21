/*
 * Converts a duration to whole milliseconds for OkHttp, rejecting negatives, values over
 * Integer.MAX_VALUE, and positive durations that round down to 0.
 */
package app.net;

import java.util.concurrent.TimeUnit;

/** OkHttp's duration check: a timeout in milliseconds. */
public final class Timeouts {
    private Timeouts() { }

    public static int toMillis(long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalStateException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
        // 500 microseconds becomes 0 ms and is rejected; a duration of 0 is allowed.
        if (millis == 0 && duration > 0) throw new IllegalArgumentException("timeout too small.");
        return (int) millis;
    }
}
