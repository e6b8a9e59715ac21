/*
 * Runs EmojiCompat over text entering a TextView once its data has loaded. While EmojiCompat is
 * still loading, filter returns the input unchanged and registers a callback. Once loading
 * completes, that callback processes the view's whole text again and keeps the selection across
 * the setText.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * emoji2's (package-private) EmojiInputFilter: runs EmojiCompat over the text put into the view;
 * while EmojiCompat is still loading, the view's text is processed once it has loaded.
 */
final class EmojiInputFilter implements InputFilter {
    private final TextView textView;
    /**
     * Made on first need and then reused, so each filter call during loading registers this same
     * callback object.
     */
    private EmojiCompat.InitCallback initCallback;

    EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Layout previews in the editor skip EmojiCompat entirely.
        if (textView.isInEditMode()) {
            return source;
        }
        switch (EmojiCompat.get().getLoadState()) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // The view's own text set again (setText(getText())) is left as it is.
                if (source == null || (dstart == 0 && dend == 0 && dest.length() == 0 && source == textView.getText())) {
                    return source;
                }
                // Only the inserted range is processed; e.g. start 2 and end 5 of a 10-character
                // source processes 3 characters, while a range covering the whole source reuses it
                // without copying.
                CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
                return EmojiCompat.get().process(text, 0, text.length());
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                if (initCallback == null) {
                    initCallback = new EmojiCompat.InitCallback() {
                        @Override
                        public void onInitialized() {
                            CharSequence text = textView.getText();
                            CharSequence processed = EmojiCompat.get().process(text);
                            if (processed != text) {
                                // The selection is read before setText replaces the text. It is
                                // restored only if both ends are set (not -1) and the new text is
                                // Spannable.
                                int selectionStart = Selection.getSelectionStart(text);
                                int selectionEnd = Selection.getSelectionEnd(text);
                                textView.setText(processed);
                                if (selectionStart >= 0 && selectionEnd >= 0 && textView.getText() instanceof Spannable) {
                                    Selection.setSelection((Spannable) textView.getText(), selectionStart, selectionEnd);
                                }
                            }
                        }
                    };
                }
                EmojiCompat.get().registerInitCallback(initCallback);
                return source;
            // A failed load, or any other state, leaves the text unprocessed and registers
            // nothing.
            default:
                return source;
        }
    }
}
