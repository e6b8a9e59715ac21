package N5;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isBlank. */
public final class q_2 {
    private q_2() { }

    public static boolean D(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
