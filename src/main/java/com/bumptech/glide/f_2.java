package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

import ranges.NumberRange;

/** View-binding lookups and Kotlin's {@code until}, under the names the files use. */
public final class f_2 {
    private f_2() { }

    /** ViewBindings.findChildViewById: the first view below root (not root itself) with the id, or null. */
    public static View l(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    /** from until to: the range from..to-1. */
    public static NumberRange I(int from, int to) {
        return new NumberRange(from, to - 1);
    }
}
