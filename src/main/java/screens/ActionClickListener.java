/*
 * Handles the two action buttons of the settings tab. Mode 0 asks the hosting PlayerActivity to
 * clear its data, and any other mode opens a logout confirmation dialog. That dialog has a cancel
 * button that dismisses it and a logout button handled together with the activity.
 */
package screens;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.player.ui.DialogDismissListener;
import app.player.ui.FocusRequestTask;
import app.player.ui.MultiActionClickListener;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;

import fragments.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public ActionClickListener(SettingsFragment settingsFragment, int mode) {
        this.mode = mode;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // The fragment must be hosted by a PlayerActivity; any other host makes this cast
                // throw.
                PlayerActivity playerActivity = (PlayerActivity) settingsFragment.requireActivity();
                playerActivity.clearData();
                break;
            default:
                SettingsFragment settingsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");

                PlayerActivity playerActivity2 = (PlayerActivity) settingsFragment2.requireActivity();

                // Any tab dialog that is open is dismissed first, so the confirmation does not
                // appear on top of it.
                BaseDialogFragment openDialog = playerActivity2.getTabDialog();
                if (openDialog != null) {
                    openDialog.dismissInternal(false, false);
                }

                // The view is inflated with a null parent because the AlertDialog becomes its
                // container through setView.
                View customDialogView = playerActivity2.getLayoutInflater().inflate(R.layout.dialog_logout, null);


                AlertDialog dialog = (new AlertDialog.Builder(playerActivity2, R.style.dialog_BlueberryDark))
                        .setView(customDialogView)
                        .create();
                Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");

                Button cancel = customDialogView.findViewById(R.id.dialogCancel);

                // Cancel only dismisses the dialog; nothing else is changed.
                cancel.setOnClickListener(new DialogDismissListener(dialog, 0));


                Button removeAll = customDialogView.findViewById(R.id.logout);
                // The logout handler gets both the dialog and the activity, so it can act on the
                // activity and close the dialog.
                removeAll.setOnClickListener(new MultiActionClickListener(dialog, 0, playerActivity2));


                // Tapping outside the dialog closes it, which behaves the same as pressing cancel.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                // The focus request is posted so it runs after show() has attached and laid out
                // the dialog, which leaves the logout button focused.
                removeAll.post(new FocusRequestTask(removeAll, 0));


                break;
        }
    }
}
