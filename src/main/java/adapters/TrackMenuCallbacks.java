package adapters;

/** The host of the tracks menu, under the name the player screen implements it by. */
public interface TrackMenuCallbacks extends app.player.lists.TrackMenuHost {
}
