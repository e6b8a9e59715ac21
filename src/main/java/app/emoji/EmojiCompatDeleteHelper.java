package app.emoji;

/**
 * emoji2's EmojiInputConnection.EmojiCompatDeleteHelper, which emoji2 does not make public; the
 * deletes themselves go to EmojiCompat.handleDeleteSurroundingText.
 */
final class EmojiCompatDeleteHelper {
}
