package com.google.android.gms.internal.measurement;

/** A string concatenation, outlined. */
public final class w2_2 {
    private w2_2() { }

    public static String k(String text, int value) {
        return text + value;
    }
}
