package text;

import java.util.Iterator;
import java.util.List;

import ranges.NumberRange;

/** The ranges of a text between its delimiters. */
public final class RangeList implements Iterable<NumberRange> {
    private final List<NumberRange> ranges;

    public RangeList(List<NumberRange> ranges) {
        this.ranges = ranges;
    }

    @Override
    public Iterator<NumberRange> iterator() {
        return ranges.iterator();
    }
}
