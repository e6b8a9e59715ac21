/*
 * Inflates the search dialog layout and resolves its seven required child views, handing them to
 * the SearchBinding base. inflate looks them up one at a time, and the first missing view ends the
 * lookup with a NullPointerException naming its id. So a binding that inflate returns has every
 * view present.
 */
package app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.databinding.SearchBinding;

import com.fendenix.R;

/** The search dialog's binding (layout dialog_search) as the dialog inflates it: a {@link SearchBinding}. */
public final class DialogSearchBinding extends SearchBinding {
    public DialogSearchBinding(LinearLayout rootView, EditText searchInput, CheckBox liveCheckBox, CheckBox vodCheckBox,
            CheckBox seriesCheckBox, Button searchButton, ProgressBar searchingProgress, TextView statusText) {
        super(rootView, searchInput, liveCheckBox, vodCheckBox, seriesCheckBox, searchButton, searchingProgress,
                statusText);
    }

    public static DialogSearchBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_search, null, false);
        // id always holds the id of the view being looked up, so when a check fails it names that
        // view for the error message.
        int id = R.id.searchInput;
        // findChildViewById searches the root's descendants but not the root itself, and gives
        // null when the view is absent.
        EditText searchInput = (EditText) ViewBindings.findChildViewById(root, id);
        if (searchInput != null) {
            id = R.id.liveCheckBox;
            CheckBox liveCheckBox = (CheckBox) ViewBindings.findChildViewById(root, id);
            if (liveCheckBox != null) {
                id = R.id.vodCheckBox;
                CheckBox vodCheckBox = (CheckBox) ViewBindings.findChildViewById(root, id);
                if (vodCheckBox != null) {
                    id = R.id.seriesCheckBox;
                    CheckBox seriesCheckBox = (CheckBox) ViewBindings.findChildViewById(root, id);
                    if (seriesCheckBox != null) {
                        id = R.id.searchButton;
                        Button searchButton = (Button) ViewBindings.findChildViewById(root, id);
                        if (searchButton != null) {
                            id = R.id.searchingProgress;
                            ProgressBar searchingProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
                            if (searchingProgress != null) {
                                // The status text is found under the id status, not statusText.
                                id = R.id.status;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
                                if (statusText != null) {
                                    // The root is cast to LinearLayout, so the layout's top
                                    // element must be one.
                                    return new DialogSearchBinding((LinearLayout) root, searchInput, liveCheckBox,
                                            vodCheckBox, seriesCheckBox, searchButton, searchingProgress, statusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its package:type/name form for the message, so
        // the exception says which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
