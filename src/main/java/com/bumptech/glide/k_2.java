package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Glide's RequestBuilder of a drawable under its short name: A(view) loads it into the view. */
public final class k_2 extends l2.a {
    public k_2(RequestBuilder<Drawable> builder) {
        super(builder);
    }

    public void A(ImageView view) {
        builder.into(view);
    }
}
