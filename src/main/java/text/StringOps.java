package text;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/** The parts of Kotlin's split that kotlin.text keeps private: the ranges between delimiters, and the split at one delimiter. */
public final class StringOps {
    private StringOps() { }

    /** The ranges between the delimiters (the first one found at each place); limit 0 means no limit. */
    public static Sequence<IntRange> rangesDelimitedBy(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        List<IntRange> ranges = new ArrayList<>();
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
            ranges.add(new IntRange(start, at - 1));
            start = at + length;
            from = length == 0 ? at + 1 : start;
        }
        ranges.add(new IntRange(start, text.length() - 1));
        return CollectionsKt.asSequence(ranges);
    }

    public static List<String> split(int limit, CharSequence text, String delimiter, boolean ignoreCase) {
        return StringsKt.split(text, new String[] {delimiter}, ignoreCase, limit);
    }
}
