/*
 * Runs EmojiCompat over text as it is typed or pasted into an EditText. onTextChanged processes
 * just the changed range once EmojiCompat has loaded; while loading or not yet started, it
 * registers a single EmojiInitCallback. reprocessText is a static routine that reprocesses all the
 * text and keeps the selection. The enabled flag and the EmojiCompat configuration gate all work,
 * and the before and after hooks do nothing.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Set false in the constructor and final, so processing always also needs
     * EmojiCompat.isConfigured().
     */
    public final boolean enforceEmoji;
    public boolean enabled;
    /**
     * Stays null until the first edit that arrives while EmojiCompat is loading or in its default
     * state.
     */
    public EmojiInitCallback initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enforceEmoji = false;
        this.enabled = true;
    }

    /**
     * Reprocesses the whole text only for LOAD_STATE_SUCCEEDED on an attached view, then restores
     * the saved selection.
     */
    public static void reprocessText(EditText textView, int loadState) {
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && textView != null && textView.isAttachedToWindow()) {
            Editable editable = textView.getEditableText();
            // The selection is read before process and applied again after it, so the cursor ends
            // up where it was.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat emojiCompat = EmojiCompat.get();
            int end = 0;
            if (editable == null) {
                end = 0;
            } else {
                emojiCompat.getClass();
                end = editable.length();
            }
            emojiCompat.process(editable, 0, end);
            // If both ends are valid, the range is restored. If only one end is valid, a cursor is
            // placed there; if neither is, the selection is left alone. Example: start 3 and end
            // -1 puts the cursor at 3.
            if (selectionStart < 0 || selectionEnd < 0) {
                if (selectionStart >= 0) {
                    Selection.setSelection(editable, selectionStart);
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionEnd);
                }
            } else {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        // The condition before <= count skips edits that only remove or shrink text, such as
        // replacing 5 characters with 2. The text must be Spannable because it is cast for process
        // below.
        if (!editText.isInEditMode() && this.enabled && (this.enforceEmoji || EmojiCompat.isConfigured()) && before <= count && (charSequence instanceof Spannable)) {
            // LOAD_STATE_SUCCEEDED processes just the changed range from start to start + count.
            // LOAD_STATE_LOADING and LOAD_STATE_DEFAULT register the init callback, and any other
            // state is ignored.
            int loadState = EmojiCompat.get().getLoadState();
            if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
                if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
                    if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                        return;
                    }
                } else {
                    // Example: inserting 2 characters at offset 4 processes the range 4 to 6.
                    EmojiCompat.get().process((Spannable) charSequence, start, count + start);
                    return;
                }
            }
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (this.initCallback == null) {
                // Created once and reused, so repeated edits register the same callback instance.
                this.initCallback = new EmojiInitCallback(editText);
            }
            emojiCompat.registerInitCallback(this.initCallback);
        }
    }
}
