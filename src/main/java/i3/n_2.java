package i3;

import java.util.concurrent.Executor;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class n_2 {
    public Object i(Executor executor, Object continuation) {
        return null;
    }
}
