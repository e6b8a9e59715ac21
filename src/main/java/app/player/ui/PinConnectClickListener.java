package app.player.ui;

import android.view.View;

import com.fendenix.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that loads the account for the captured MAC and PIN code, passing true as
 * loadAccount's third argument.
 */
public final class PinConnectClickListener implements View.OnClickListener {
    public final String $mac;
    public final String $pinCode;
    public final StartActivity $tmp0;

    public PinConnectClickListener(StartActivity startActivity, String str, String str2) {
        this.$tmp0 = startActivity;
        this.$mac = str;
        this.$pinCode = str2;
    }

    @Override
    public final void onClick(View view) {
        StartActivity startActivity = $tmp0;
        Intrinsics.checkNotNullParameter(startActivity, "this$0");
        String mac = $mac;
        Intrinsics.checkNotNullParameter(mac, "$mac");
        String pinCode = this.$pinCode;
        Intrinsics.checkNotNullParameter(pinCode, "$pinCode");
        startActivity.loadAccount(mac, pinCode, true);
    }
}
