package M2;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class A_2 {
    public static String h(String value) {
        return value;
    }
}
