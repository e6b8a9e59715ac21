package guards;

import android.os.Looper;

/** Thread checks. */
public final class SubMenuActionListener {
    private SubMenuActionListener() { }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
