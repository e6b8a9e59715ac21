/*
 * Names the three track categories of the tracks menu by title string, in the order the menu shows
 * them.
 */
package app.player.lists;

import com.fendenix.R;

public enum TrackMenuItem {
    VIDEO_TRACKS(R.string.video_tracks),
    AUDIO_TRACKS(R.string.audio_tracks),
    TEXT_TRACKS(R.string.text_tracks);

    public final int titleRes;

    TrackMenuItem(int titleRes) {
        this.titleRes = titleRes;
    }
}
