package text;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.isBlank. */
public final class TextUtils {
    private TextUtils() { }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
