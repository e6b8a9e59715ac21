package playback.trackselection;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/** A track group and the indices of the tracks to choose from, like media3's ExoTrackSelection.Definition. */
public final class TrackGroupInfo {
    public final Group group;
    public final int[] tracks;

    public TrackGroupInfo(TrackGroup group, int... tracks) {
        this.group = new Group(group);
        this.tracks = tracks;
    }

    /** A media3 TrackGroup with its formats as an array. */
    public static final class Group {
        public final TrackGroup trackGroup;
        public final Format[] formats;

        Group(TrackGroup trackGroup) {
            this.trackGroup = trackGroup;
            formats = new Format[trackGroup.length];
            for (int i = 0; i < formats.length; i++) {
                formats[i] = trackGroup.getFormat(i);
            }
        }
    }
}
