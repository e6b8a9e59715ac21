package d3;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public enum u0_2 {
    ANALYTICS_STORAGE
}
