package d3;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class s1 {
    public i u;
    public i3.g_2 F;

    public static void t(Object value) {
    }

    public void Y() {
    }

    public Object d(String appId) {
        return null;
    }

    public v0_2 G(String appId) {
        return new v0_2();
    }

    public g_2 i(z1_2 appInfo) {
        return new g_2(null);
    }

    public s1 f() {
        return this;
    }
}
