/*
 * Runnable that applies one download-speed reading to the player screen. It formats the two speed
 * strings into the controls label and, when the activity's networkStatsDialog exists, also fills
 * that dialog's four speed fields.
 */
package app.player.ui;

import app.player.dialogs.NetworkStatsDialog;
import app.util.NetworkUtils;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadSpeedUpdater implements Runnable {
    public final PlayerActivity activity;
    public final String downBits;
    public final String downBytes;
    /**
     * Raw speed value, formatted twice by NetworkUtils.formatSpeed: with true for the bits label
     * and with false for the bytes label.
     */
    public final double downSpeedBits;

    public DownloadSpeedUpdater(PlayerActivity playerActivity, String downBits, String downBytes, double downSpeedBits) {
        this.activity = playerActivity;
        this.downBits = downBits;
        this.downBytes = downBytes;
        this.downSpeedBits = downSpeedBits;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        // These checks throw on a null activity or null string before any label changes.
        Intrinsics.checkNotNullParameter(playerActivity, "this$0");
        String downBits = this.downBits;
        Intrinsics.checkNotNullParameter(downBits, "$downBits");
        String downBytes = this.downBytes;
        Intrinsics.checkNotNullParameter(downBytes, "$downBytes");
        playerActivity.getBinding().controls.downloadSpeed.setText(this.activity.getString(R.string.download_speed_format, downBits, downBytes));
        NetworkStatsDialog networkStatsDialog = this.activity.networkStatsDialog;
        // When networkStatsDialog is null, only the controls label changes.
        if (networkStatsDialog != null) {
            networkStatsDialog.getBinding().downBits.setText(downBits);
            networkStatsDialog.getBinding().downBytes.setText(downBytes);
            networkStatsDialog.getBinding().speedBits.setText(NetworkUtils.formatSpeed(this.downSpeedBits, true));
            networkStatsDialog.getBinding().speedBytes.setText(
                    NetworkUtils.formatSpeed(this.downSpeedBits, false));
        }
    }
}
