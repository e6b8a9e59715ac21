package menuwrap;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

/** AppCompat's MenuItemWrapperICS under the name BroadcastReceiverBase uses: a framework MenuItem over a support one. */
public final class WrappedMenuItem extends MenuItemWrapperICS {
    public WrappedMenuItem(Context context, SupportMenuItem item) {
        super(context, item);
    }
}
