package t6;

/** A Retrofit response as the callbacks read it: {@code a.G} is true for a 2xx status, {@code b} is the body. */
public final class M_2 {
    public final Raw a;
    public final Object b;

    public M_2(retrofit2.Response<?> response) {
        this.a = new Raw(response.isSuccessful());
        this.b = response.body();
    }

    /** The HTTP response behind it. */
    public static final class Raw {
        public final boolean G;

        Raw(boolean successful) {
            this.G = successful;
        }
    }
}
