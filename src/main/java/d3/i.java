package d3;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class i {
    public Object w0(String appId) {
        return null;
    }
}
