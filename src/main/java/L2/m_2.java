package L2;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class m_2 {
    public Object x;
}
