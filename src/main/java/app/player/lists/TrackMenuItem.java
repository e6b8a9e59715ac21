package app.player.lists;

/**
 * Rows of the tracks menu. Position equals ordinal, so declaration order is row order.
 */
public enum TrackMenuItem {
    VIDEO_TRACKS(2131952006),
    AUDIO_TRACKS(2131951655),
    TEXT_TRACKS(2131951998);

    public final int titleRes;

    TrackMenuItem(int titleRes) {
        this.titleRes = titleRes;
    }
}
