package app.player.ui;

/**
 * Declaration order matters, because other code switches on the ordinals of these constants.
 */
public enum PlayerScreen {
    NONE,
    HISTORY,
    CATEGORIES,
    LIVE_STREAMS,
    VOD_STREAMS,
    SERIES_STREAMS,
    MENU,
    PLAYBACK_MENU,
    PLAYBACK_SUB_MENU,
    LOADING_SEASONS,
    SEASONS,
    SEASONS_WITH_EPISODES,
    SEARCH_RESULTS,
}
