package random;

/** A source of random numbers (Kotlin's Random). */
public abstract class RandomSource {
    /** A random int from {@code from} (inclusive) to {@code until} (exclusive). */
    public abstract int nextInt(int from, int until);
}
