package jvm;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics: the failure of reading a lateinit property before it is set. */
public final class Checks {
    private Checks() { }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
