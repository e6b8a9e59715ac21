/*
 * Drives a fixed menu list with one row per MainMenuItem constant, each row showing that entry's
 * icon and title. The adapter only reads selectedIndex and showHotIndicator while binding, so
 * whoever changes them must also notify the affected rows. Each row's container forwards clicks
 * through a MultiActionClickListener that carries this adapter and the row's holder.
 */
package app.player.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.tabs.BindingViewHolder;
import app.ui.tabs.EventsCallbacks;
import app.player.ui.MultiActionClickListener;

import com.fendenix.R;
import com.fendenix.custom.AutoScrollingTextView;

import databinding.MainMenuItemBinding;

public final class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, the selected row shows the hot indicator (the loadingIndicator progress bar);
     * unselected rows hide it either way.
     */
    public boolean showHotIndicator;
    /**
     * Adapter position of the highlighted row, compared against each bound position rather than
     * against MainMenuItem.index.
     */
    public int selectedIndex;
    public final EventsCallbacks callbacks;

    public MainMenuAdapter(EventsCallbacks listener) {
        this.callbacks = listener;
    }

    @Override
    public final int getItemCount() {
        // One row per constant, nine with the current enum.
        return MainMenuItem.values().length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainMenuViewHolder mainMenuViewHolder = (MainMenuViewHolder) holder;
        MainMenuItem[] values = MainMenuItem.values();
        int length = values.length;
        // The search uses the index field instead of values()[position], so row order follows
        // index rather than declaration order; with the current constants the two agree, and
        // position 6 stops at SPEED_INFO on the seventh pass.
        int i = 0;
        MainMenuItem mainMenuItem;
        // the item whose index matches the position, SETTINGS if none does
        while (true) {
            if (i >= length) {
                mainMenuItem = MainMenuItem.SETTINGS;
                break;
            }
            mainMenuItem = values[i];
            if (mainMenuItem.index == position) {
                break;
            }
            i++;
        }
        boolean selected = this.selectedIndex == position;
        mainMenuViewHolder.itemView.setSelected(selected);
        MainMenuItemBinding mainMenuItemBinding = (MainMenuItemBinding) mainMenuViewHolder.binding;
        mainMenuItemBinding.icon.setImageResource(mainMenuItem.iconRes);
        // GONE rather than INVISIBLE, so the indicator takes no room on rows that are not both
        // selected and flagged hot.
        mainMenuItemBinding.hot.setVisibility((selected && this.showHotIndicator) ? View.VISIBLE : View.GONE);
        mainMenuItemBinding.label.setText(mainMenuViewHolder.getString(mainMenuItem.titleRes));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item, parent, false);
        LinearLayout layout = (LinearLayout) view;
        // missingId is advanced just before each lookup, so a failed nested check names the first
        // absent view; for example, with loadingIndicator found but icon absent, the code falls
        // out with missingId equal to R.id.icon.
        int missingId = R.id.loadingIndicator;
        ProgressBar hot = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
        if (hot != null) {
            missingId = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.name;
                AutoScrollingTextView label = (AutoScrollingTextView) ViewBindings.findChildViewById(view, R.id.name);
                if (label != null) {
                    // The root LinearLayout is passed twice, as the binding's root and as its
                    // container, so the click listener below covers the whole row.
                    MainMenuItemBinding binding = new MainMenuItemBinding(layout, layout, hot, icon, label);
                    BindingViewHolder mainMenuViewHolder = new MainMenuViewHolder(binding);
                    ((MainMenuItemBinding) mainMenuViewHolder.binding).container
                            .setOnClickListener(new MultiActionClickListener(this, 4, mainMenuViewHolder));
                    return mainMenuViewHolder;
                }
            }
        }
        // Reached only when a required child is absent; the NullPointerException carries the
        // missing resource's name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
