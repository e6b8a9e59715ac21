package app.emoji;

import android.text.Editable;
import android.view.KeyEvent;

import androidx.emoji2.text.EmojiCompat;

/** emoji2's delete-key handling: a delete key next to an emoji removes the whole emoji. */
public final class DeleteKeyHandler {
    private DeleteKeyHandler() { }

    public static boolean handleDelete(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        return EmojiCompat.handleOnKeyDown(editable, forwardDelete ? KeyEvent.KEYCODE_FORWARD_DEL : KeyEvent.KEYCODE_DEL, keyEvent);
    }
}
