/*
 * Wraps an editor's InputConnection so that delete requests from the input method go first to
 * EmojiCompat, which can act on the TextView's editable text. When EmojiCompat does not handle a
 * request, it goes to the wrapped connection. The constructor passes the EditorInfo to EmojiCompat
 * for updating, but only when EmojiCompat is configured.
 */
package app.emoji;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final EmojiCompatDeleteHelper helper;

    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapper non-mutable, so setTarget cannot later swap the wrapped
        // connection.
        super(inputConnection, false);
        EmojiCompatDeleteHelper helper = new EmojiCompatDeleteHelper();

        this.textView = textView;
        this.helper = helper;
        // EmojiCompat.get() throws when EmojiCompat has not been configured, so this check must
        // come before it.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The editable is read on every call rather than cached, so it always reflects the view's
        // current text.
        Editable editable = this.textView.getEditableText();
        this.helper.getClass();
        // When handleDeleteSurroundingText returns true, the wrapped connection is not called. The last
        // argument is false here and true in the code-point variant.
        return EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.textView.getEditableText();
        this.helper.getClass();
        return EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
