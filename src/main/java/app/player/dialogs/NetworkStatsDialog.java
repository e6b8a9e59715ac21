package app.player.dialogs;

import androidx.appcompat.app.AppCompatDialog;

import app.player.databinding.DialogNetworkStatsBinding;

import com.fendenix.activities.PlayerActivity;

/**
 * The network speed dialog: data downloaded and download speed, in bits and bytes, which
 * DownloadSpeedUpdater writes on every tick.
 */
public class NetworkStatsDialog extends AppCompatDialog {
    private final DialogNetworkStatsBinding binding;

    public NetworkStatsDialog(PlayerActivity activity) {
        super(activity);
        binding = DialogNetworkStatsBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public DialogNetworkStatsBinding getBinding() {
        return binding;
    }
}
