package N5;

import kotlin.text.StringsKt;

/** Kotlin's String.toIntOrNull. */
public final class p_2 {
    private p_2() { }

    public static Integer A(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
