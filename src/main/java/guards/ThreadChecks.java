/*
 * Throws IllegalStateException with the given message when called off the main thread, including
 * from threads without a looper.
 */
package guards;

import android.os.Looper;

/** Thread checks. */
public final class ThreadChecks {
    private ThreadChecks() { }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
