package random;

/** The default random source (Kotlin's Random.Default). */
public final class RandomDefaults {
    public static final RandomSource random = new RandomSource() {
        @Override
        public int nextInt(int from, int until) {
            return kotlin.random.Random.Default.nextInt(from, until);
        }
    };

    private RandomDefaults() { }
}
