package j6;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class l_2 {
    public static Object n(Object value) {
        return null;
    }
}
