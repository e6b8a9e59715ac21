package fragments;

import androidx.fragment.app.DialogFragment;

/** DialogFragment whose dismissal can be asked for with or without state loss. */
public class BaseDialogFragment extends DialogFragment {
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
