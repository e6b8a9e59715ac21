package app.emoji;

import binding.ControlsPanelBinding;

import compat.EmojiCompatHelper;

import emojicompat.EmojiCompat;

import metadata.MetadataList;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

/**
 * Wraps an input connection so delete requests try the helper first. Also writes EmojiCompat
 * metadata into the editor extras.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final com.bumptech.glide.c_2 helper;

    public EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        // mutable is false, so the wrapped connection cannot be swapped later.
        super(inputConnection, false);
        com.bumptech.glide.c_2 helper = new com.bumptech.glide.c_2(1);

        this.textView = textView;
        this.helper = helper;
        // Extras are written only when EmojiCompat exists, its load state is 1 and editorInfo is
        // non-null.
        if (EmojiCompat.instance != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1 && editorInfo != null) {
                if (editorInfo.extras == null) {
                    // Created when absent, so the puts below never meet a null bundle.
                    editorInfo.extras = new Bundle();
                }
                EmojiCompatHelper compatHelper = emojiCompat.helper;
                compatHelper.getClass();
                Bundle bundle = editorInfo.extras;
                MetadataList metadataList = (MetadataList) ((ControlsPanelBinding) compatHelper.binding).metadataList;
                // An offset of 0 means the version field is absent, and 0 is published in its
                // place.
                int versionOffset = metadataList.offset(4);
                bundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", versionOffset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(versionOffset + metadataList.position) : 0);
                ((EmojiCompat) compatHelper.owner).getClass();
                // replaceAll is always reported as false.
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.textView.getEditableText();
        this.helper.getClass();
        // When the static b call returns true, the wrapped connection is not called. The last
        // argument is false here and true in the code-point variant.
        return com.bumptech.glide.c_2.b(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.textView.getEditableText();
        this.helper.getClass();
        return com.bumptech.glide.c_2.b(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
