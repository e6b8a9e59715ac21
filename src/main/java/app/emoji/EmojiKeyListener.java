/*
 * Decorates another KeyListener so that Delete and Forward Delete presses go first to
 * DeleteKeyHandler. Every other key, and any deletion the handler declines, goes to the wrapped
 * listener. The remaining KeyListener methods pass straight through to the wrapped one.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener keyListener;
    public final EmojiCompatHandleKeyDownHelper keyHelper;

    public EmojiKeyListener(KeyListener keyListener) {
        EmojiCompatHandleKeyDownHelper keyHelper = new EmojiCompatHandleKeyDownHelper();

        this.keyListener = keyListener;
        this.keyHelper = keyHelper;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.keyListener.clearMetaKeyState(view, editable, states);
    }

    @Override
    public final int getInputType() {
        return this.keyListener.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        boolean handled;
        this.keyHelper.getClass();
        // KEYCODE_DEL (backspace) passes false and KEYCODE_FORWARD_DEL passes true. Any other key
        // code leaves handled false and never calls the handler.
        if (keyCode != KeyEvent.KEYCODE_DEL) {
            if (keyCode != KeyEvent.KEYCODE_FORWARD_DEL) {
                handled = false;
            } else {
                handled = DeleteKeyHandler.handleDelete(editable, keyEvent, true);
            }
        } else {
            handled = DeleteKeyHandler.handleDelete(editable, keyEvent, false);
        }
        if (handled) {
            // The wrapped listener never sees a deletion handled here, so this step resets or
            // primes the meta state that the keypress used, before true is returned.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        } else if (this.keyListener.onKeyDown(view, editable, keyCode, keyEvent)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.keyListener.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        return this.keyListener.onKeyUp(view, editable, keyCode, keyEvent);
    }
}
