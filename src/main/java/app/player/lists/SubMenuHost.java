package app.player.lists;

/** The host of the tracks sub-menu (SubMenuAdapter in its tracks mode): the player screen. */
public interface SubMenuHost {
}
