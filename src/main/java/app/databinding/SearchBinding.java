/*
 * Holds the views of the search dialog: the query field, check boxes for live, VOD and series
 * results, the search button, a progress bar and a status line. Unlike the other bindings, the
 * class is not final, so it can be subclassed. getRoot returns the dialog's root layout.
 */
package app.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the search dialog (layout dialog_search). The dialog's binding is built as
 * {@link app.player.databinding.DialogSearchBinding}, the other name of this one.
 */
public class SearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText searchInput;
    public final CheckBox liveCheckBox;
    public final CheckBox vodCheckBox;
    public final CheckBox seriesCheckBox;
    public final Button searchButton;
    public final ProgressBar searchingProgress;
    public final TextView statusText;

    /**
     * Stores the eight views as given, without lookups or null checks. The root stays private
     * behind getRoot.
     */
    public SearchBinding(LinearLayout rootView, EditText searchInput, CheckBox liveCheckBox, CheckBox vodCheckBox,
            CheckBox seriesCheckBox, Button searchButton, ProgressBar searchingProgress, TextView statusText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.liveCheckBox = liveCheckBox;
        this.vodCheckBox = vodCheckBox;
        this.seriesCheckBox = seriesCheckBox;
        this.searchButton = searchButton;
        this.searchingProgress = searchingProgress;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
