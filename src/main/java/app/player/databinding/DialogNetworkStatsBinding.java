/*
 * Inflates the network speed layout without a parent and looks up its four text views once, so the
 * dialog's owner can write the figures straight into the fields.
 */
package app.player.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fendenix.R;

/** View binding of the network speed dialog (layout dialog_network_stats). */
public final class DialogNetworkStatsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView downBits;
    public final TextView downBytes;
    public final TextView speedBits;
    public final TextView speedBytes;

    /**
     * Each field holds whatever findViewById returns, which is null when the layout lacks that id.
     */
    private DialogNetworkStatsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.downBits = rootView.findViewById(R.id.downBits);
        this.downBytes = rootView.findViewById(R.id.downBytes);
        this.speedBits = rootView.findViewById(R.id.speedBits);
        this.speedBytes = rootView.findViewById(R.id.speedBytes);
    }

    public static DialogNetworkStatsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout params from the XML;
        // the cast requires the layout's top element to be a LinearLayout.
        return new DialogNetworkStatsBinding((LinearLayout) inflater.inflate(R.layout.dialog_network_stats, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
