package H0;

import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;

/** media3's AdaptiveTrackSelection.AdaptationCheckpoint: the bandwidth of one group at a total bandwidth. */
public final class TimeRange {
    public final AdaptiveTrackSelection.AdaptationCheckpoint checkpoint;

    public TimeRange(long totalBandwidth, long allocatedBandwidth) {
        checkpoint = new AdaptiveTrackSelection.AdaptationCheckpoint(totalBandwidth, allocatedBandwidth);
    }
}
