/*
 * Builds the device information tab. After confirming that the three text views exist in the
 * inflated layout, it fills each one with a fixed label followed by a coloured value. The values
 * come from the device MAC address, the fragment's arguments under pin_key, and a Status stored
 * under account_status. As in the other tabs, missingId tracks the view being looked up, so a
 * failed lookup throws with that view's resource name.
 */
package screens;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.util.NetworkUtils;

import com.fendenix.R;
import com.fendenix.models.Status;

import fragments.BaseTabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoFragment extends BaseTabFragment {
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Reuse the cached inflater, creating it on first use
        LayoutInflater inflater = this.cachedLayoutInflater;
        if (inflater == null) {
            inflater = this.onGetLayoutInflater(null);
            this.cachedLayoutInflater = inflater;
        }
        View view = inflater.inflate(R.layout.fragment_device_info, viewGroup, false);
        int missingId = R.id.mac;
        AppCompatTextView found = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mac);
        if (found != null) {
            // found is reused for each lookup; the typed locals keep each confirmed view.
            AppCompatTextView macAddress = found;
            missingId = R.id.pin;
            found = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pin);
            if (found != null) {
                AppCompatTextView pinCode = found;
                missingId = R.id.status;
                found = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.status);
                if (found != null) {
                    AppCompatTextView appStatus = found;
                    // The layout's root must be a LinearLayoutCompat, otherwise this cast throws.
                    LinearLayoutCompat root = (LinearLayoutCompat) view;

                    String mac = NetworkUtils.getMacAddress(this.requireContext());
                    SpannableStringBuilder macSpan = new SpannableStringBuilder("MAC Address \n");
                    String macStr = macSpan.toString();

                    ForegroundColorSpan macSubColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.requireContext(), R.color.accent));
                    // The span starts at the label's length, so only the appended value is
                    // coloured; "MAC Address \n" has 13 characters, so colouring runs from index
                    // 13 to the end, and the value sits on its own line.
                    int macSubColorPosition = macStr.length();
                    macSpan.append(mac);
                    // SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span start picks up the
                    // colour, but text appended at the end does not.
                    macSpan.setSpan(macSubColorSpan, macSubColorPosition, macSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    macAddress.setText(macSpan);


                    SpannableStringBuilder pinSpan = new SpannableStringBuilder("PIN Code ");
                    // The PIN is null when the fragment has no arguments or no pin_key entry.
                    String pin = this.arguments != null ? this.arguments.getString("pin_key") : null;
                    String pinStr = pinSpan.toString();

                    ForegroundColorSpan pinSubColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.requireContext(), R.color.pin_text));
                    // "PIN Code " has 9 characters, so the PIN colour starts at index 9.
                    int pinSubColorPosition = pinStr.length();
                    pinSpan.append(pin);
                    pinSpan.setSpan(pinSubColorSpan, pinSubColorPosition, pinSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    pinCode.setText(pinSpan);


                    // A missing bundle or entry leaves status null, and the colour lookup on the
                    // next lines receives that null as it is.
                    Status status = this.arguments != null ?
                            (Status) this.arguments.getSerializable("account_status") : null;
                    SpannableStringBuilder statusSpan = new SpannableStringBuilder("App Status ");
                    String statusStr = statusSpan.toString();
                    ForegroundColorSpan statusSubColorSpan = new ForegroundColorSpan(Status.Companion.getStatusColor(status, this.requireContext()));
                    int statusSubColorPosition = statusStr.length();
                    // Either a null status or a null status string falls back to "Error", which
                    // gives "App Status Error", coloured from index 11.
                    String statusText = status != null ? status.getStatusString() : null;
                    if (statusText == null) {
                        statusText = "Error";
                    }

                    statusSpan.append(statusText);
                    statusSpan.setSpan(statusSubColorSpan, statusSubColorPosition, statusSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    appStatus.setText(statusSpan);


                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}
