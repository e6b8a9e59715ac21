/*
 * Concrete BroadcastReceiverBase that only passes target and host to the base class; it reports
 * action 0, ignores events and returns a null IntentFilter.
 */
package app.loader;

import android.content.IntentFilter;

public final class ReceiverHelper extends BroadcastReceiverBase {
    public ReceiverHelper(
            Object target,
            Object host) {
        super(target, host);
    }

    @Override
    public final int getAction() {
        return 0;
    }

    @Override
    public final void onEvent() {

    }

    @Override
    public final IntentFilter createIntentFilter() {
        return null;
    }
}
