package playback.trackselection;

/** The tracks chosen from one track group, like media3's ExoTrackSelection. */
public interface TrackSelection {
}
