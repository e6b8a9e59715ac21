package text;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import ranges.NumberRange;

/** Kotlin's string splitting and searching. */
public final class StringOps {
    private StringOps() { }

    /** The ranges between the delimiters (the first one found at each place); limit 0 means no limit. */
    public static RangeList rangesDelimitedBy(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        List<NumberRange> ranges = new ArrayList<>();
        int start = 0;
        int from = 0;
        while ((limit == 0 || ranges.size() < limit - 1) && from <= text.length()) {
            int at = -1;
            int length = 0;
            for (String delimiter : delimiters) {
                int found = StringsKt.indexOf(text, delimiter, from, ignoreCase);
                if (found >= 0 && (at < 0 || found < at)) {
                    at = found;
                    length = delimiter.length();
                }
            }
            if (at < 0) break;
            ranges.add(new NumberRange(start, at - 1));
            start = at + length;
            from = length == 0 ? at + 1 : start;
        }
        ranges.add(new NumberRange(start, text.length() - 1));
        return new RangeList(ranges);
    }

    public static String substring(String text, NumberRange range) {
        return text.substring(range.first, range.last + 1);
    }

    public static List<String> split(int limit, CharSequence text, String delimiter, boolean ignoreCase) {
        return StringsKt.split(text, new String[] {delimiter}, ignoreCase, limit);
    }

    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, other, start, ignoreCase);
    }
}
