/*
 * Click handler that calls StartActivity.loadAccount with a MAC address and PIN code fixed at
 * construction, passing true as the third argument. Each click repeats the same call.
 */
package app.player.ui;

import android.view.View;

import com.fendenix.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PinConnectClickListener implements View.OnClickListener {
    public final String macAddress;
    public final String pinCode;
    public final StartActivity activity;

    public PinConnectClickListener(StartActivity startActivity, String macAddress, String pinCode) {
        this.activity = startActivity;
        this.macAddress = macAddress;
        this.pinCode = pinCode;
    }

    @Override
    public final void onClick(View view) {
        StartActivity startActivity = activity;
        // A null activity, MAC or PIN throws here before loadAccount is reached.
        Intrinsics.checkNotNullParameter(startActivity, "this$0");
        String mac = macAddress;
        Intrinsics.checkNotNullParameter(mac, "$mac");
        String pinCode = this.pinCode;
        Intrinsics.checkNotNullParameter(pinCode, "$pinCode");
        startActivity.loadAccount(mac, pinCode, true);
    }
}
