package dialog;

import android.content.Context;
import android.view.View;

/** AppCompat's AlertDialog.Builder for a dialog that shows one view: makes an {@link AppDialog}. */
public class AppDialogBuilder {
    private final Context context;
    private final int themeResId;
    private View view;

    public AppDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public AppDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context, themeResId);
        dialog.setView(view);
        return dialog;
    }
}
