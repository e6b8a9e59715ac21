package d3;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class v0_2 {
    public static v0_2 f(Object consent, int source) {
        return new v0_2();
    }

    public boolean i(u0_2 type) {
        return false;
    }
}
