package t5;

/** Kotlin's Unit: the value that the Room callables return. */
public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() { }
}
