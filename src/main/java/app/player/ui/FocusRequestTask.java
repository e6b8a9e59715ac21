/*
 * Runnable that moves focus to the button it holds when it runs.
 */
package app.player.ui;

import android.view.View;
import android.widget.Button;

public final class FocusRequestTask implements Runnable {
    public final int action;
    public final Button button;

    public FocusRequestTask(Button button, int action) {
        this.action = action;
        this.button = button;
    }

    @Override
    public final void run() {
        View view = this.button;
        // Every action value reaches requestFocus on the same button, so the action code does not
        // change the result.
        switch (action) {
            case 0:
                view.requestFocus();
            break;
            case 1:
                view.requestFocus();
            break;
            default:
                view.requestFocus();
            break;
        }
    }
}
