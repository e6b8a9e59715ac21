package app.loader;

import android.content.IntentFilter;

public final class ReceiverHelper extends BroadcastReceiverBase {
    public ReceiverHelper(
            Object obj,
            Object obj2) {
        super(obj, obj2);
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
