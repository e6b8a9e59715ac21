package com.bumptech.glide;

import android.content.Context;

/** Glide.with under its short name: d(context) gives the request manager, m(url) starts a load. */
public final class b_2 {
    public final RequestManager manager;

    private b_2(RequestManager manager) {
        this.manager = manager;
    }

    public static b_2 d(Context context) {
        return new b_2(Glide.with(context));
    }

    public k_2 m(String url) {
        return new k_2(manager.load(url));
    }
}
