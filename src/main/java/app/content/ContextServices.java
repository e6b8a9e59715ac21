package app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat's system-service lookup: the service of that class, or null. */
public final class ContextServices {
    private ContextServices() { }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
