package app.player.ui;

import android.view.View;

/**
 * Click listener that dismisses the given dialog. Every action value does the same thing.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final h.g_2 dialog;

    public DialogDismissListener(h.g_2 dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        h.g_2 dialog = this.dialog;
        switch (action) {
            case 0:
                G5.i.f(dialog, "$dialog");
                dialog.dismiss();
            break;
            default:
                G5.i.f(dialog, "$dialog");
                dialog.dismiss();
            break;
        }
    }
}
