package compat;

import android.content.Context;

/** The part of AppCompat's delegate that BroadcastReceiverBase uses: the context its receiver is registered with. */
public final class CompatDelegate {
    public final Context context;

    public CompatDelegate(Context context) {
        this.context = context;
    }
}
