package com.fendenix.custom;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that always reports itself as focused, so that a marquee keeps scrolling.
 */
public final class AutoScrollingTextView extends AppCompatTextView {
    /**
     * Views inflated from layout XML come through this constructor, which takes the context and
     * attribute set.
     */
    public AutoScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * <p>Only a gained focus is passed on to the super class; a lost focus is ignored, so the text keeps scrolling.</p>
     *
     * @param focused    {@code true} when the view gains focus; {@code false} is ignored.
     * @param direction  the direction focus moved in.
     * @param previouslyFocusedRect the previously focused rectangle, may be {@code null}.
     */
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A lost focus never reaches the super class, so focus-change listeners are told only of
        // gains, never of losses.
        if (focused)
            super.onFocusChanged(true, direction, previouslyFocusedRect);
    }

    /**
     * <p>Called when the window containing this {@code TextView} gains (or loses) focus.</p>
     * <p>A lost window focus (for example when a dialog is shown) is ignored, so the text keeps scrolling.</p>
     *
     * @param hasWindowFocus {@code true} if the window containing this View now has focus, {@code false} otherwise.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        // Only gains of window focus are passed on, always as true.
        if (hasWindowFocus)
            super.onWindowFocusChanged(true);
    }

    /**
     * @return always {@code true}.
     *
     * @see #onFocusChanged(boolean, int, Rect)
     */
    @Override
    public final boolean isFocused() {
        // This override alone keeps the marquee running even if the view never got focus. Any
        // caller that checks focus will always see this view as focused.
        return true;
    }
}
