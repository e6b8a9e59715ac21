/*
 * Callback with two modes for LoadingActivity, chosen by kind at construction. Method a receives a
 * Throwable: kind 0 shows a toast and stops loading, and any other kind logs the throwable and
 * goes on to checkLoginState. Method n receives a response. Kind 0 reads its body as an account
 * Status and either loads the playlist or stops loading. Any other kind reads it as an InfoMessage
 * whose number chooses between the update flow and checkLoginState.
 */
package app.player.ui;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.update.UpdateLaterClickListener;
import app.update.UpdateManager;

import com.fendenix.R;
import com.fendenix.activities.LoadingActivity;
import com.fendenix.models.InfoMessage;
import com.fendenix.models.Status;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class LoadingCallback implements t6.f_2 {
    /**
     * 0 selects the Status handling; every other value falls to the default branch of both
     * switches and selects the InfoMessage handling.
     */
    public final int kind;
    public final LoadingActivity activity;

    public LoadingCallback(LoadingActivity loadingActivity, int kind) {
        this.kind = kind;
        this.activity = loadingActivity;
    }

    @Override
    public final void a(t6.c_2 call, Throwable throwable) {
        LoadingActivity loadingActivity = activity;
        int kind = this.kind;
        // A null call throws here in either kind, before any UI work.
        Intrinsics.checkNotNullParameter(call, "call");
        switch (kind) {
            case 0:
                Toast.makeText(loadingActivity, 2131951711, 0).show();
                loadingActivity.onLoadStopped();
                return;
            default: {
                Timber.Forest forest = Timber.Forest;
                Object[] args = {throwable};
                forest.getClass();
                Timber.e(null, args);
                loadingActivity.checkLoginState();
                return;
            }
        }
    }

    @Override
    public final void n(t6.c_2 call, t6.M_2 response) {
        LoadingActivity loadingActivity = activity;
        int kind = this.kind;
        Intrinsics.checkNotNullParameter(call, "call");
        switch (kind) {
            case 0: {
                Status status = (Status) response.b;
                // All three conditions must hold: the response.a.G flag, a non-null Status and
                // isActive(). A non-null but inactive status, for example, goes to onLoadStopped.
                if (response.a.G && status != null && status.isActive()) {
                    // The status is stored on the activity before loadPlaylist runs.
                    loadingActivity.accountStatus = status;
                    int i = LoadingActivity.COMPANION_FLAG;
                    loadingActivity.loadPlaylist();
                } else {
                    loadingActivity.onLoadStopped();
                }
                return;
            }
            default: {
                // toIntOrNull guards the parseInt call below. Info "24" passes and starts the
                // update flow, while "23", "abc" or a null InfoMessage leads to checkLoginState.
                InfoMessage info = (InfoMessage) response.b;
                // An update is offered when the reported version number is above 23
                if (response.a.G && info != null && StringsKt.toIntOrNull(info.getInfo()) != null
                        && Integer.parseInt(info.getInfo()) > 23) {
                    UpdateManager updateManager = (UpdateManager) loadingActivity.updateManager.getValue();
                    int sdkInt = Build.VERSION.SDK_INT;
                    LoadingActivity host = updateManager.activity;
                    // The SDK check comes first, so canRequestPackageInstalls, which exists from
                    // API 26, is only called on API 26 or later. Below that, or without the
                    // permission, the dialog path is taken.
                    if (sdkInt >= Build.VERSION_CODES.O && host.getPackageManager().canRequestPackageInstalls()) {
                        updateManager.startUpdate();
                    } else {
                        View view = host.getLayoutInflater().inflate(R.layout.dialog_update, null);
                        // The dialog is created before the buttons get listeners because the
                        // update button's MultiActionClickListener is given this dialog.
                        Dialog dialog = new AlertDialog.Builder(host, R.style.dialog_BlueberryDark).setView(view).create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                        ((Button) view.findViewById(R.id.dialogCancel)).setOnClickListener(new UpdateLaterClickListener(3, updateManager));
                        Button button = (Button) view.findViewById(R.id.dialogUpdate);
                        button.setOnClickListener(new MultiActionClickListener(dialog, 9, updateManager));
                        // Touches outside the dialog do not dismiss it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // FocusRequestTask is posted to the button, so it runs after the dialog has been
                        // shown.
                        button.post(new FocusRequestTask(button, 2));
                    }
                } else {
                    loadingActivity.checkLoginState();
                }
                return;
            }
        }
    }
}
