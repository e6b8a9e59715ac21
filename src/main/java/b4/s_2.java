package b4;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class s_2 {
    public static Object a(s_2 target, A2.m_2 argument) {
        return null;
    }
}
