package app.player.lists;

/** The host of the tracks menu (TracksMenuAdapter): the player screen. */
public interface TrackMenuHost {
}
