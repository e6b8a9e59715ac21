package sequences;

import java.util.Iterator;

import ranges.NumberRange;
import text.RangeList;

/** A sequence of ranges seen as an Iterable. */
public final class IterableSequence implements Iterable<NumberRange> {
    private final RangeList sequence;

    public IterableSequence(RangeList sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<NumberRange> iterator() {
        return sequence.iterator();
    }
}
