package app.ui.tabs;

/** The host of the player's lists (PlayerActivity): the adapters hand their row events to it. */
public interface EventsCallbacks {
}
