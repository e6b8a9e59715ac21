package platform;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's closeFinally: closes, adding a failure to close to the cause (if any) as suppressed. */
public final class Closeables {
    private Closeables() { }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
