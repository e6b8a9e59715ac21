package playback.trackselection;

import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;

import com.google.common.collect.ImmutableList;
import java.util.List;

/** The tracks chosen from a group (one fixed track, or several to adapt between), as media3 selects them. */
public final class BaseTrackSelection implements TrackSelection {
    public final TrackGroupInfo.Group group;
    public final int[] tracks;

    public BaseTrackSelection(TrackGroupInfo.Group group, int track) {
        this(group, new int[] {track});
    }

    public BaseTrackSelection(TrackGroupInfo.Group group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
    }

    /**
     * media3 AdaptiveTrackSelection's checkpoint step: adds to each adaptive group's list the total of all
     * estimates and that group's own estimate.
     */
    public static void accumulate(List<ImmutableList.Builder<AdaptiveTrackSelection.AdaptationCheckpoint>> checkpoints, long[] estimates) {
        long total = 0;
        for (long estimate : estimates) {
            total += estimate;
        }
        for (int i = 0; i < checkpoints.size(); i++) {
            ImmutableList.Builder<AdaptiveTrackSelection.AdaptationCheckpoint> builder = checkpoints.get(i);
            if (builder != null) {
                builder.add(new AdaptiveTrackSelection.AdaptationCheckpoint(total, estimates[i]));
            }
        }
    }
}
