package adapters;

/** The host of the tracks sub-menu, under the name the player screen implements it by. */
public interface SubMenuCallbacks extends app.player.lists.SubMenuHost {
}
