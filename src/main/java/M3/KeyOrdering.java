package M3;

import com.google.common.collect.Ordering;

/** Guava's natural ordering as a field. */
public final class KeyOrdering {
    public static final Ordering<Comparable<?>> natural = Ordering.natural();

    private KeyOrdering() { }
}
