/*
 * Handles clicks on one row of the tracks sub-menu. The adapter's fields hold the shared state:
 * selectedPosition marks the highlighted row, data is the player activity, callbacks is the
 * TracksInfo for the menu's track type, and items lists the rows. Positions below the number of
 * track groups select a group on the player, and the rest index the online subtitles listed after
 * the groups.
 */
package app.player.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.ui.LoadSubtitleTask;
import app.ui.tabs.BindingViewHolder;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.SubtitleInfo;
import com.fendenix.models.TracksInfo;

import java.util.ArrayList;

import databinding.SubMenuItemBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Row of the tracks sub-menu. A click on a track group plays that group (the first row, with no
 * group, drops the choice: subtitles go off, video and audio go back to automatic); a click on a
 * subtitle found online fetches it and adds it to the playing video.
 */
public final class TrackOptionViewHolder extends BindingViewHolder implements View.OnClickListener {
    public final SubMenuAdapter adapter;

    public TrackOptionViewHolder(SubMenuAdapter subMenuAdapter, ViewGroup parent) {
        super(SubMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        this.adapter = subMenuAdapter;
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SubMenuAdapter subMenuAdapter = this.adapter;
        // The old and the new row are both redrawn so the highlight moves; if they are the same
        // row, it is simply redrawn twice.
        int previous = subMenuAdapter.selectedPosition;
        int position = getAbsoluteAdapterPosition();
        subMenuAdapter.selectedPosition = position;
        subMenuAdapter.notifyItemChanged(previous);
        subMenuAdapter.notifyItemChanged(position);
        PlayerActivity activity = (PlayerActivity) subMenuAdapter.data;
        TracksInfo info = (TracksInfo) subMenuAdapter.callbacks;
        // Without a TracksInfo there are no group rows, so every position is taken as a subtitle.
        int groups = info != null ? info.getTrackGroups().size() : 0;
        if (position < groups) {
            info.setCurrentIndex(position);
            ExoPlayer player = activity.player;
            if (player != null) {
                int type = info.getType();
                boolean none = info.getCurrentTrackGroup() == null;
                // Existing overrides for this type are cleared first. The type is disabled only
                // when the chosen group is none and the type is text, so choosing none for video
                // or audio leaves selection automatic.
                TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon()
                        .clearOverridesOfType(type)
                        .setTrackTypeDisabled(type, none && type == C.TRACK_TYPE_TEXT);
                if (!none) {
                    builder.addOverride(info.getCurrentTrackOverride(0));
                }
                player.setTrackSelectionParameters(builder.build());
            }
        } else {
            // Subtitles follow the groups in the list, so with 3 groups, position 5 reads items
            // index 2.
            SubtitleInfo subtitle = (SubtitleInfo) ((ArrayList) subMenuAdapter.items).get(position - groups);
            // The subtitle is fetched on the IO dispatcher in the activity's lifecycle scope, so
            // the work is cancelled if the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LoadSubtitleTask(activity, subtitle).load(continuation));
        }
    }
}
