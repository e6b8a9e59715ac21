/*
 * Wraps another TransformationMethod and runs EmojiCompat over its output once EmojiCompat has
 * loaded, so the text the view shows carries emoji spans.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * emoji2's (package-private) EmojiTransformationMethod: applies the wrapped method, then lets
 * EmojiCompat add its emoji spans once it has loaded.
 */
final class EmojiTransformationMethod implements TransformationMethod {
    final TransformationMethod original;

    EmojiTransformationMethod(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (view.isInEditMode()) {
            return source;
        }
        // The wrapped method runs first, so EmojiCompat sees the text as it will be shown. A null
        // original passes the source straight on.
        if (original != null) {
            source = original.getTransformation(source, view);
        }
        // Until loading succeeds, the transformed text is returned unprocessed.
        if (source != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus changes go only to the wrapped method; with no original, they are ignored.
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
