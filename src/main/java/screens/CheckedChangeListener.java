package screens;

import android.widget.CompoundButton;

import app.update.AppPreferences;

/** Checked-change listener chosen by kind. Kind 3 is the settings' start-on-boot switch. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public CheckedChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 3) {
            // BootReceiver reads this key.
            AppPreferences.preferences.edit().putBoolean("start_on_boot", isChecked).apply();
        }
    }
}
