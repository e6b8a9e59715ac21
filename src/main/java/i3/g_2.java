package i3;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class g_2 {
    public void c(Object value) {
    }
}
