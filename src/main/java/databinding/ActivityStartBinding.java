/*
 * Inflates the activation layout and binds its five required views, failing fast if any is
 * missing. The lookups are nested, each inside the previous success, so the first missing ID ends
 * the chain.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenix.R;

/** View binding of the activation screen (layout activity_start). */
public final class ActivityStartBinding implements ViewBinding {
    /**
     * Public, unlike the private roots of the other bindings here, so the root is reachable both
     * as this field and through getRoot.
     */
    public final LinearLayout root;
    public final TextView statusText;
    public final TextView infoText;
    public final TextView macText;
    public final TextView pinText;
    public final Button connectButton;

    public ActivityStartBinding(LinearLayout root, TextView statusText, TextView infoText, TextView macText,
            TextView pinText, Button connectButton) {
        this.root = root;
        this.statusText = statusText;
        this.infoText = infoText;
        this.macText = macText;
        this.pinText = pinText;
        this.connectButton = connectButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must place getRoot into a
        // window or container itself.
        View root = inflater.inflate(R.layout.activity_start, null, false);
        // id always holds the ID being looked up, so the final exception names exactly the missing
        // view. For example, if R.id.pin is absent, id equals R.id.pin when the throw runs.
        int id = R.id.status;
        TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
        if (statusText != null) {
            id = R.id.info;
            TextView infoText = (TextView) ViewBindings.findChildViewById(root, id);
            if (infoText != null) {
                id = R.id.mac;
                TextView macText = (TextView) ViewBindings.findChildViewById(root, id);
                if (macText != null) {
                    id = R.id.pin;
                    TextView pinText = (TextView) ViewBindings.findChildViewById(root, id);
                    if (pinText != null) {
                        id = R.id.connect;
                        Button connectButton = (Button) ViewBindings.findChildViewById(root, id);
                        if (connectButton != null) {
                            // The cast assumes the layout's root is a LinearLayout; any other root
                            // type fails here with ClassCastException.
                            return new ActivityStartBinding((LinearLayout) root, statusText, infoText, macText, pinText,
                                    connectButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
