package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/** View-binding lookups under the name the files use. */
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
}
