package I3;

import android.view.View;

import app.update.UpdateManager;

/** The update dialog's "later" button (kind 3): start-up goes on to the login check without the update. */
public final class a implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((UpdateManager) target).activity.checkLoginState();
    }
}
