package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** A closed range of ints, first..last (Kotlin's IntRange). */
public final class NumberRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public NumberRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next = first;

            @Override
            public boolean hasNext() {
                return next <= last;
            }

            @Override
            public Integer next() {
                if (next > last) throw new NoSuchElementException();
                return next++;
            }
        };
    }
}
