package com.bumptech.glide;

import ranges.NumberRange;

/** Kotlin's {@code until}, under the name the files use. */
public final class f_2 {
    private f_2() { }

    /** from until to: the range from..to-1. */
    public static NumberRange I(int from, int to) {
        return new NumberRange(from, to - 1);
    }
}
