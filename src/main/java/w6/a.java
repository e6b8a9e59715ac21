package w6;

/** Timber, whose Forest sits in {@link #a}. */
public final class a {
    public static final d3.z_2 a = new d3.z_2();

    private a() { }
}
