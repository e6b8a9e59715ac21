/*
 * Builds a tracks menu row and, when the row is clicked, moves the menu selection and opens the
 * sub-menu for that track type. The click fills the player's sub-menu adapter with the stored
 * TracksInfo for video, audio or text, adds the open subtitles only for text, posts a
 * scroll-and-focus to the sub-menu, and switches the player screen to PLAYBACK_SUB_MENU. The
 * adapter's host must be a PlayerActivity whose tracksOverride, subtitles and sub-menu adapter are
 * already set.
 */
package app.player.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.common.C;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.player.ui.PlayerScreen;
import app.update.ScrollAndFocusRunnable;
import app.ui.tabs.BindingViewHolder;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.TracksInfo;

import java.util.ArrayList;
import java.util.HashMap;

import databinding.TrackMenuItemBinding;

public final class TracksMenuViewHolder extends BindingViewHolder implements View.OnClickListener {
    public final TracksMenuAdapter adapter;

    public TracksMenuViewHolder(TracksMenuAdapter tracksMenuAdapter, ViewGroup parent) {
        // The binding is built in a static helper because the super call must come before any
        // instance code runs.
        super(inflateBinding(parent));
        this.adapter = tracksMenuAdapter;
        this.itemView.setOnClickListener(this);
    }

    /**
     * missingId starts at trackIcon and switches to name only once trackIcon is found, so the
     * exception names the first absent view.
     */
    private static TrackMenuItemBinding inflateBinding(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_menu_item, parent, false);
        int missingId = R.id.trackIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.trackIcon) != null) {
            LinearLayout layout = (LinearLayout) view;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.name);
            if (label != null) {
                return new TrackMenuItemBinding(layout, label);
            }
            missingId = R.id.name;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        TracksMenuAdapter tracksMenuAdapter = this.adapter;
        int previousIndex = tracksMenuAdapter.selectedIndex;
        // selectedIndex is stored before notifyItemChanged is called with the previous and the new index.
        tracksMenuAdapter.selectedIndex = getAbsoluteAdapterPosition();
        tracksMenuAdapter.notifyItemChanged(previousIndex);
        tracksMenuAdapter.notifyItemChanged(tracksMenuAdapter.selectedIndex);
        // The same position indexes TrackMenuItem, which relies on rows being in ordinal
        // order.
        TrackMenuItem trackMenuItem = TrackMenuItem.values()[getAbsoluteAdapterPosition()];
        PlayerActivity playerActivity = (PlayerActivity) tracksMenuAdapter.host;
        int ordinal = trackMenuItem.ordinal();
        // tracksOverride maps a C.TRACK_TYPE_* constant to its TracksInfo; a type with no entry
        // gives null, which the sub-menu treats as having no track rows.
        HashMap tracks = playerActivity.tracksOverride;
        SubMenuAdapter subMenuAdapter = playerActivity.subMenuAdapter;
        // Ordinals 0, 1 and 2 are VIDEO_TRACKS, AUDIO_TRACKS and TEXT_TRACKS; only text appends
        // subtitles, while the others clear items so the sub-menu lists track groups alone.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    TracksInfo info = (TracksInfo) tracks.get(C.TRACK_TYPE_TEXT);
                    ArrayList openSubtitles = playerActivity.subtitles;
                    // callbacks is swapped before notifyDataSetChanged, so the next item count
                    // reads the new track groups plus the copied subtitles.
                    subMenuAdapter.callbacks = info;
                    ArrayList items = (ArrayList) subMenuAdapter.items;
                    items.clear();
                    items.addAll(openSubtitles);
                    subMenuAdapter.notifyDataSetChanged();
                }
            } else {
                subMenuAdapter.callbacks = (TracksInfo) tracks.get(C.TRACK_TYPE_AUDIO);
                ((ArrayList) subMenuAdapter.items).clear();
                subMenuAdapter.notifyDataSetChanged();
            }
        } else {
            subMenuAdapter.callbacks = (TracksInfo) tracks.get(C.TRACK_TYPE_VIDEO);
            ((ArrayList) subMenuAdapter.items).clear();
            subMenuAdapter.notifyDataSetChanged();
        }
        RecyclerView subMenu = (RecyclerView) playerActivity.getBinding().playbackMenu.subMenu;
        // The scroll is posted rather than run at once, so it executes on a later pass of the UI
        // thread, after this click handler returns.
        subMenu.post(new ScrollAndFocusRunnable(subMenu, 0, null, 0));
        playerActivity.setScreen(PlayerScreen.PLAYBACK_SUB_MENU);
    }
}
