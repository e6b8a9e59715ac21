package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.R;
import com.fendenix.Screens;
import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.stream.vod.VodStream;
import com.google.common.collect.ImmutableList;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

/** The tracks menu (D-pad up while a film plays) and the subtitles found for the film by its tmdb id. */
@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest {
    private StandIns standIns;
    private PlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        standIns = StandIns.start(Path.of("stubs/data"));
        activity = Screens.syncAndStartPlayer(standIns);
        activity.setScreen(PlayerScreen.NONE);
    }

    @After
    public void tearDown() {
        standIns.close();
    }

    /** A film (the only one in the list, so its end shows Replay) chosen in the VOD list; waits for the subtitle search. */
    @SuppressWarnings("unchecked")
    private void play(long id, String extension) {
        List<Object> items = (ArrayList<Object>) activity.vodMenuAdapter.items;
        items.clear();
        items.add(new VodStream(id, "Film " + id, null, "10", "1", extension, ""));
        activity.vodMenuAdapter.selectStream(0);
        assertTrue(Screens.await(() -> activity.getBinding().controls.loadingSubtitles.getVisibility() == View.GONE
                && activity.player.getPlaybackState() != Player.STATE_BUFFERING, 20000));
    }

    private int subtitlesIcon() {
        return shadowOf(activity.getBinding().controls.subtitles.getDrawable()).getCreatedFromResId();
    }

    /** D-pad up opens the tracks menu; a row's click opens its options. */
    private RecyclerView openOptions(int row) {
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(PlayerScreen.PLAYBACK_MENU, activity.screen);
        RecyclerView menu = activity.getBinding().playbackMenu.menu;
        Screens.await(() -> menu.getChildCount() == 3, 2000);
        assertEquals(List.of("Video", "Audio", "Subtitles"), Screens.texts(menu));
        menu.getChildAt(row).performClick();
        assertEquals(PlayerScreen.PLAYBACK_SUB_MENU, activity.screen);
        RecyclerView options = activity.getBinding().playbackMenu.subMenu;
        Screens.await(() -> options.getChildCount() > 0, 2000);
        return options;
    }

    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        }
        throw new AssertionError(label + " not in " + Screens.texts(list));
    }

    private static Tracks.Group group(Format format, boolean supported, boolean selected) {
        return new Tracks.Group(new TrackGroup(format), false,
                new int[] {supported ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE}, new boolean[] {selected});
    }

    /** Film 201 (tmdb 1001): de, en, es and fr found (listed alone while the player has no tracks yet); choosing English adds the stand-in's .srt to the film and selects it. */
    @Test
    public void foundSubtitleIsAddedToThePlayingFilmAndSelected() {
        play(201, "mp4");
        assertEquals(R.drawable.ic_subtitles_ready, subtitlesIcon());
        RecyclerView options = openOptions(2);
        assertEquals(4, options.getAdapter().getItemCount());
        assertEquals(List.of("German", "English", "Spanish"), Screens.texts(options)); // the rows that fit
        row(options, "English").performClick();

        assertTrue(Screens.await(() -> activity.tracksOverride.get(C.TRACK_TYPE_TEXT) != null
                && activity.tracksOverride.get(C.TRACK_TYPE_TEXT).getCurrentTrackGroup() != null, 20000));
        Format format = activity.tracksOverride.get(C.TRACK_TYPE_TEXT).getCurrentTrackGroup().getMediaTrackGroup().getFormat(0);
        assertEquals("1:5001", format.id);
        assertEquals("application/x-subrip", format.sampleMimeType);
        assertEquals("en", format.language);
        assertEquals("https://api.opensubtitles.com/download/5001.srt", activity.subtitles.get(1).getLink());
        assertNull(activity.player.getPlayerError());
    }

    /** The menu's three types from the player's tracks: supported groups only, after a "none" row; a click selects, the none row turns text off. */
    @Test
    public void tracksMenuListsThePlayersTracksByTypeAndSelectsOne() {
        play(204, "mp4");
        Format hd = new Format.Builder().setId("v1").setSampleMimeType("video/avc").setWidth(1280).setHeight(720).build();
        Format fullHd = new Format.Builder().setId("v2").setSampleMimeType("video/avc").setWidth(1920).setHeight(1080).build();
        Format audio = new Format.Builder().setId("a1").setSampleMimeType("audio/mp4a-latm").setLanguage("fr").setChannelCount(2).build();
        Format text = new Format.Builder().setId("t1").setSampleMimeType("text/vtt").setLanguage("de").build();
        activity.onTracksChanged(new Tracks(ImmutableList.of(group(hd, true, false), group(fullHd, true, true),
                group(audio, true, true), group(text, false, false))));

        RecyclerView options = openOptions(0);
        assertEquals(3, options.getAdapter().getItemCount());
        assertTrue(Screens.texts(options).toString(), Screens.texts(options.getChildAt(2)).get(0).startsWith("1920 × 1080"));
        options.getChildAt(1).performClick();
        assertEquals(hd.id, activity.player.getTrackSelectionParameters().overrides.values().iterator().next()
                .mediaTrackGroup.getFormat(0).id);
        assertEquals(1, activity.tracksOverride.get(C.TRACK_TYPE_VIDEO).getCurrentIndex());

        activity.setScreen(PlayerScreen.NONE);
        assertEquals(2, openOptions(1).getAdapter().getItemCount());
        activity.setScreen(PlayerScreen.NONE);
        RecyclerView textOptions = openOptions(2);
        assertEquals(1, textOptions.getAdapter().getItemCount());
        textOptions.getChildAt(0).performClick();
        assertTrue(activity.player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));
    }

    /** Entries without files are left out; a film with no entry at all, or with none left, shows the failed icon and no earlier film's subtitles. */
    @Test
    public void filmsWithoutSubtitleFilesShowTheFailedIcon() {
        play(202, "mkv");
        assertEquals(1, activity.subtitles.size());
        assertEquals("it", activity.subtitles.get(0).getLanguage());
        assertEquals(R.drawable.ic_subtitles_ready, subtitlesIcon());
        play(204, "mp4");
        assertTrue(activity.subtitles.isEmpty());
        assertEquals(R.drawable.ic_subtitles_loading, subtitlesIcon());
        play(203, "mp4");
        assertTrue(activity.subtitles.isEmpty());
        assertEquals(R.drawable.ic_subtitles_loading, subtitlesIcon());
        assertEquals(View.VISIBLE, activity.getBinding().controls.subtitles.getVisibility());
    }

    /** The subtitles API gone when a found subtitle is chosen: a toast, and nothing is added to the film. */
    @Test
    public void subtitleDownloadFailureToasts() {
        play(201, "mp4");
        RecyclerView options = openOptions(2);
        standIns.close();
        row(options, "German").performClick();
        assertTrue(Screens.await(() -> activity.getString(R.string.subtitle_download_failed).equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertNull(activity.subtitles.get(0).getLink());
        assertNull(activity.getPendingSubtitle());
        assertTrue(activity.tracksOverride.isEmpty());
    }
}
