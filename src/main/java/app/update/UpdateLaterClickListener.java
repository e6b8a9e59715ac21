package app.update;

import android.view.View;

/** The update dialog's "later" button (kind 3): start-up goes on to the login check without the update. */
public final class UpdateLaterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object updateManager;

    public UpdateLaterClickListener(int kind, Object updateManager) {
        this.kind = kind;
        this.updateManager = updateManager;
    }

    @Override
    public void onClick(View view) {
        ((UpdateManager) updateManager).activity.checkLoginState();
    }
}
