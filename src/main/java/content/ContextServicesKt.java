package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Context helpers. */
public final class ContextServicesKt {
    private ContextServicesKt() { }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
