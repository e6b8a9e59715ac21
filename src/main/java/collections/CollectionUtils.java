package collections;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault(10). */
public final class CollectionUtils {
    private CollectionUtils() { }

    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
