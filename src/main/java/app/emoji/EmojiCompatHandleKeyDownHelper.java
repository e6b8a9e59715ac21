package app.emoji;

/**
 * emoji2's EmojiKeyListener.EmojiCompatHandleKeyDownHelper, which emoji2 does not make public; the
 * delete keys themselves go to DeleteKeyHandler.
 */
final class EmojiCompatHandleKeyDownHelper {
}
