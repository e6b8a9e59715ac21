package com.bumptech.glide.load.data;

/** emoji2's EmojiKeyListener key-down helper (kind 1); the delete keys themselves go to input.DeleteKeyHandler. */
public final class l_2 {
    public l_2(int kind) { }
}
