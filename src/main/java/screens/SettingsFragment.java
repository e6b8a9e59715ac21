/*
 * Builds the settings tab. It confirms that the title, the logout and clear-data buttons, and the
 * start-on-boot switch all exist, then binds each control to its action. The switch starts from
 * the stored start_on_boot preference and reports changes to a CheckedChangeListener. The two
 * buttons get ActionClickListener modes 0 and 1. If a lookup fails, the exception names the view
 * through missingId.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import app.update.AppPreferences;

import com.fendenix.R;
import fragments.BaseTabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseTabFragment {
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Reuse the cached inflater, creating it on first use
        LayoutInflater inflater = this.cachedLayoutInflater;
        if (inflater == null) {
            inflater = this.onGetLayoutInflater(null);
            this.cachedLayoutInflater = inflater;
        }
        View view = inflater.inflate(R.layout.fragment_settings, viewGroup, false);
        int missingId = R.id.settingsTitle;
        // The title is only checked for presence; nothing is set on it.
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.settingsTitle);
        if (title != null) {

            missingId = R.id.logout;
            AppCompatButton removeButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.logout);
            if (removeButton != null) {

                missingId = R.id.clearData;
                AppCompatButton clearButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.clearData);
                if (clearButton != null) {

                    missingId = R.id.startOnBoot;
                    SwitchCompat bootToggle = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.startOnBoot);
                    if (bootToggle != null) {

                        LinearLayoutCompat root = (LinearLayoutCompat) view;


                        // An absent preference reads as false, so auto-start is shown as off until
                        // it is enabled.
                        boolean autoStartEnabled = AppPreferences.preferences.getBoolean("start_on_boot", false);
                        // The stored state is applied before the listener is attached, so
                        // restoring the switch does not fire a change event.
                        bootToggle.setChecked(autoStartEnabled);
                        bootToggle.setOnCheckedChangeListener(new CheckedChangeListener(3));
                        // Mode 0 clears the data straight away, while mode 1 on the logout button
                        // first asks for confirmation in a dialog.
                        clearButton.setOnClickListener(new ActionClickListener(this, 0));
                        removeButton.setOnClickListener(new ActionClickListener(this, 1));


                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }

        // The ID of the first missing view is turned into its resource name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
