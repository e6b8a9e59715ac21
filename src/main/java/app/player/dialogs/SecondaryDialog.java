package app.player.dialogs;

import com.fendenix.activities.PlayerActivity;

/** The network speed dialog under the name its menu entry opens it by. */
public class SecondaryDialog extends NetworkStatsDialog {
    public SecondaryDialog(PlayerActivity activity) {
        super(activity);
    }
}
