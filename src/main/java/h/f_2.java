package h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's AlertDialog builder. */
public class f_2 extends AlertDialog.Builder {
    public f_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
