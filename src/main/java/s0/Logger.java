package s0;

import androidx.media3.common.util.Log;

/** media3's Log under the name the files use. */
public final class Logger {
    private Logger() { }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
