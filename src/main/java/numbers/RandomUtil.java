package numbers;

import random.RandomSource;
import ranges.NumberRange;

/** Kotlin's Random.nextInt(range). */
public final class RandomUtil {
    private RandomUtil() { }

    /** A random value of the range; an empty range throws IllegalArgumentException. */
    public static int nextInt(RandomSource random, NumberRange range) {
        if (range.isEmpty()) throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        return random.nextInt(range.first, range.last + 1);
    }
}
