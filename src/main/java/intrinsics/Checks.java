package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the name the activities use. */
public final class Checks {
    private Checks() { }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
