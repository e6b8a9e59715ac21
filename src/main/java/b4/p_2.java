package b4;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class p_2 {
    public static final i r = new i();
    public g4.c_2 g;
    public g4.c_2 m;
    public i3.g_2 q;
    public L2.m_2 b;
    public V1.B_2 e;

    public static void a(p_2 controller, String sessionId, Boolean flag) {
    }
}
