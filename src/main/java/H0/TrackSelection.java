package H0;

/** media3's ExoTrackSelection: the tracks chosen from one track group. */
public interface TrackSelection {
}
