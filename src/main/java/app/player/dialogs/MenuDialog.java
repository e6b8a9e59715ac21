package app.player.dialogs;

import app.ui.dialogs.LanguageDialog;

import com.fendenix.activities.PlayerActivity;

/** The language dialog under the name of its menu entry. */
public class MenuDialog extends LanguageDialog {
    public MenuDialog(PlayerActivity activity) {
        super(activity);
    }
}
