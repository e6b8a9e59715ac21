package app.player.dialogs;

import androidx.appcompat.app.AlertDialog;

import app.player.databinding.DialogSearchBinding;
import app.player.ui.MultiActionClickListener;

import com.fendenix.activities.PlayerActivity;

import kotlin.jvm.functions.Function2;

/**
 * The search dialog: the stream types to search, the text to find and the search button, which
 * hands the binding and the text to onSearch.
 */
public final class SearchDialog extends AlertDialog {
    public SearchDialog(PlayerActivity activity, Function2<Object, Object, Object> onSearch) {
        super(activity);
        DialogSearchBinding binding = DialogSearchBinding.inflate(activity.getLayoutInflater());
        binding.searchButton.setOnClickListener(new MultiActionClickListener(binding, 7, onSearch));
        setView(binding.getRoot());
    }
}
