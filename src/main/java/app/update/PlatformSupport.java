package app.update;

import okhttp3.internal.platform.Platform;

/** OkHttp's Platform: where a call was made, kept to report a response that is never closed. */
public final class PlatformSupport {
    public static final PlatformSupport current = new PlatformSupport();

    private PlatformSupport() { }

    public Object closeableTrace() {
        return Platform.get().getStackTraceForCloseable("response.body().close()");
    }
}
