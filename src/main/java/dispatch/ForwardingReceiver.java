package dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.loader.BroadcastReceiverBase;

/** A broadcast receiver that passes each broadcast on to its target; kind 3: a BroadcastReceiverBase's onEvent. */
public final class ForwardingReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ForwardingReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 3) {
            ((BroadcastReceiverBase) target).onEvent();
        }
    }
}
