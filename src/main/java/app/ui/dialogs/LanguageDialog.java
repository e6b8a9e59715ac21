package app.ui.dialogs;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.lists.LanguageAdapter;

import com.fendenix.activities.PlayerActivity;

/** The language dialog: the list of the app's languages; a click on a row switches to it. */
public class LanguageDialog extends AppCompatDialog {
    public LanguageDialog(PlayerActivity activity) {
        super(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new LanguageAdapter(activity));
        setContentView(list);
    }
}
