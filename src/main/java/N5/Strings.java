package N5;

import kotlin.text.StringsKt;

/** Kotlin's string helpers: a null-safe, case-sensitive equals and isBlank. */
public final class Strings {
    private Strings() { }

    public static boolean textEquals(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
