package app.emoji;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/** emoji2's EmojiTextWatcher init callback: once EmojiCompat has loaded, the edit text is processed again. */
final class EmojiInitCallback extends EmojiCompat.InitCallback {
    private final WeakReference<EditText> viewRef;

    EmojiInitCallback(EditText editText) {
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        EmojiTextWatcher.reprocessText(viewRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
    }
}
