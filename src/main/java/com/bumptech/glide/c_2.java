package com.bumptech.glide;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

/** emoji2's EmojiInputConnection delete helper (kind 1): deleting next to an emoji removes the whole emoji. */
public final class c_2 {
    public c_2(int kind) { }

    public static boolean b(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
    }
}
