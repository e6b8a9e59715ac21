/*
 * Drives PlayerActivity under Robolectric through films and series served by a local StandIns
 * server, and checks the played URLs, positions, screens and row texts. Each test reaches a list
 * with open, which clicks rows of mainList and polls activity.screen. It then picks an item with
 * click and waits in awaitPlaying until the player's current media item has the expected URL.
 * Positions saved on pause are read from the Room database through saved. Screens.reset runs
 * before each test and the server is closed after it.
 */
package com.fendenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.VideoSize;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.PlayerScreen;

import com.fendenix.Screens;
import com.fendenix.db.AppDB;
import com.fendenix.models.Status;

import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.StandIns;

/** Films and series behind the activation gate: play, seek, seasons and episodes, resume, next item, progress. */
@RunWith(RobolectricTestRunner.class)
public class VodSeriesTest {
    /**
     * Started afresh for each test in setUp and closed in tearDown;
     * seriesInfoFailureGivesNoSeasons closes it early so the series info request fails.
     */
    private StandIns standIns;
    /**
     * Prefix of every expected media URL: the local address plus the playlist port, the server the
     * activity plays from.
     */
    private String media;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // Serves the files under stubs/data; its playlistPort and playlistUrl give the expected
        // URLs and the account status.
        standIns = StandIns.start(Path.of("stubs/data"));
        media = "http://127.0.0.1:" + standIns.playlistPort();
    }

    @After
    public void tearDown() {
        standIns.close();
    }

    /** A film from its category: its URL, 10 s seeks with left and right, a scrub that stops seeks, the quality label. */
    @Test
    public void vodPlaysFilmUrlAndSeeks() throws Exception {
        PlayerActivity activity = Screens.syncAndStartPlayer(standIns);
        // Menu row 1 then category row 2 reach the film list, whose row 1 is the film with id 202.
        open(activity, 1, 2, PlayerScreen.VOD_STREAMS);
        click(activity.getBinding().streamsList, 1);
        awaitPlaying(activity, media + "/movie/demo/demo-pass/202.mkv");
        // Playback starts at 0, and each DPAD key seeks 10 s, so the three keys below give 0 +
        // 10000 + 10000 - 10000 = 10000 ms.
        assertEquals(0, activity.player.getCurrentPosition());
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(10000, activity.player.getCurrentPosition());

        DefaultTimeBar timeBar = activity.getBinding().controls.timeBar;
        timeBar.setDuration(60000);
        timeBar.setPosition(30000);
        // With duration 60000 and position 30000, one right key on the time bar moves only the
        // scrub position.
        timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Scrubbing does not seek: the player is still at the 10000 ms left by the key seeks.
        assertEquals(10000, activity.player.getCurrentPosition());
        // Enter ends the scrub, and only then does the player seek to the scrub position, 30000
        // plus the one step taken, 33000.
        timeBar.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(33000, activity.player.getCurrentPosition());

        // The label is built from the reported size: 1280 by 720 shows as 1280x720 HD.
        activity.onVideoSizeChanged(new VideoSize(1280, 720));
        assertEquals("1280x720 HD", activity.getBinding().controls.quality.getText().toString());
    }

    /** Leaving a film saves its position: Continue watching counts it and plays it from there. */
    @Test
    public void leavingFilmSavesPositionForContinueWatching() throws Exception {
        // Starts from LoadingActivity with an ACTIVE status for the local playlist, rather than
        // syncAndStartPlayer, so the test holds the PlayerActivity controller and can drive pause
        // and resume.
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("account_status", new Status("ACTIVE", standIns.playlistUrl())));
        // The player is built from the intent Screens.nextStarted returns, the one the loading
        // screen started.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, Screens.nextStarted(20000)).setup();
        PlayerActivity activity = controller.get();
        open(activity, 1, 2, PlayerScreen.VOD_STREAMS);
        click(activity.getBinding().streamsList, 1);
        awaitPlaying(activity, media + "/movie/demo/demo-pass/202.mkv");
        // One right key: the film stands at 10000 ms when it is left.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);

        // Pausing stores the position; the database is polled because the write may land later,
        // and saved gives -1 for no row, which never matches.
        controller.pause();
        assertTrue(Screens.await(() -> saved("SELECT lastStopPosition FROM vod_streams WHERE id=202") == 10000, 10000));
        controller.resume();
        activity.showMenu();
        // Menu row 1 alone gives the film categories; row 1 is Continue watching, counting 1, the
        // film just left.
        open(activity, 1, -1, PlayerScreen.CATEGORIES);
        assertEquals(List.of("Continue watching", "1"), Screens.texts(Screens.row(activity.getBinding().mainList, 1)));
        // Category row 1 alone opens Continue watching; its first row is the same film, which
        // resumes at the saved 10000.
        open(activity, -1, 1, PlayerScreen.VOD_STREAMS);
        click(activity.getBinding().streamsList, 0);
        awaitPlaying(activity, media + "/movie/demo/demo-pass/202.mkv");
        assertEquals(10000, activity.player.getCurrentPosition());
    }

    /** A series lists the seasons of its info; a season its episodes; an episode plays its URL, a row with no position nothing. */
    @Test
    public void seriesShowsSeasonsAndEpisodePlays() throws Exception {
        // Menu row 2 and category row 2 reach the series list; row 0 is a series whose info lists
        // two seasons.
        PlayerActivity activity = Screens.syncAndStartPlayer(standIns);
        open(activity, 2, 2, PlayerScreen.SERIES_STREAMS);
        click(activity.getBinding().streamsList, 0);
        // Seasons come from the series info request, so the screen change is awaited, not checked
        // at once.
        assertTrue(Screens.await(() -> activity.screen == PlayerScreen.SEASONS, 10000));
        // Each season row shows its name and episode count: Season 1 has 2 episodes, Season 2 has
        // 1.
        assertEquals(List.of("Season 1", "2"), Screens.texts(Screens.row(activity.getBinding().mainList, 0)));
        assertEquals(List.of("Season 2", "1"), Screens.texts(Screens.row(activity.getBinding().mainList, 1)));
        // Seasons stay in mainList; clicking one fills streamsList with its episodes.
        click(activity.getBinding().mainList, 1);
        assertEquals(PlayerScreen.SEASONS_WITH_EPISODES, activity.screen);
        assertEquals(List.of("Episode 1"), Screens.texts(Screens.row(activity.getBinding().streamsList, 0)));
        click(activity.getBinding().streamsList, 0);
        awaitPlaying(activity, media + "/series/demo/demo-pass/403.mp4");
        // The title joins the series name with the season and episode numbers.
        assertEquals("Northern Coast (S:2 E:1)", activity.getBinding().controls.streamTitle.getText().toString());
        // a click on a row whose position is not known yet (NO_POSITION) plays nothing
        activity.episodeAdapter.playEpisode(RecyclerView.NO_POSITION);
        // selectedIndex stays on the episode played above.
        assertEquals(0, activity.episodeAdapter.selectedIndex);
    }

    /** Seasons come from the episodes' keys when `seasons` is empty; the last-watched season and episode resume after another series. */
    @Test
    public void seasonsFromEpisodeKeysAndLastWatchedEpisodeResumes() throws Exception {
        PlayerActivity activity = Screens.syncAndStartPlayer(standIns);
        open(activity, 2, 2, PlayerScreen.SERIES_STREAMS);
        // Row 1 is a series whose info has an empty seasons list, so its rows are named by the
        // episode keys alone, 1 and 2, each with one episode.
        click(activity.getBinding().streamsList, 1);
        assertTrue(Screens.await(() -> activity.screen == PlayerScreen.SEASONS, 10000));
        assertEquals(List.of("1", "1"), Screens.texts(Screens.row(activity.getBinding().mainList, 0)));
        assertEquals(List.of("2", "1"), Screens.texts(Screens.row(activity.getBinding().mainList, 1)));
        click(activity.getBinding().mainList, 1);
        click(activity.getBinding().streamsList, 0);
        awaitPlaying(activity, media + "/series/demo/demo-pass/405.mkv");
        // One right key leaves episode 405 at 10000 ms.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);

        // Another series is played in between, so the resume below must come from what was stored
        // for the first series, not from the last thing played.
        activity.setScreen(PlayerScreen.SERIES_STREAMS);
        click(activity.getBinding().streamsList, 0);
        assertTrue(Screens.await(() -> activity.screen == PlayerScreen.SEASONS, 10000));
        click(activity.getBinding().mainList, 0);
        click(activity.getBinding().streamsList, 0);
        awaitPlaying(activity, media + "/series/demo/demo-pass/402.mp4");

        activity.showMenu();
        open(activity, 2, -1, PlayerScreen.CATEGORIES);
        // Continue watching counts 2 after both series were played.
        assertEquals(List.of("Continue watching", "2"), Screens.texts(Screens.row(activity.getBinding().mainList, 1)));
        open(activity, -1, 2, PlayerScreen.SERIES_STREAMS);
        click(activity.getBinding().streamsList, 1);
        assertTrue(Screens.await(() -> activity.screen == PlayerScreen.SEASONS, 10000));
        // The season of the last-watched episode, Season 2 at index 1, is preselected.
        assertEquals(1, activity.seasonAdapter.selectedIndex);
        click(activity.getBinding().mainList, 1);
        // The clock icon shows on the row of the episode left at 10000 ms.
        assertEquals(View.VISIBLE, Screens.row(activity.getBinding().streamsList, 0).findViewById(com.fendenix.R.id.clock).getVisibility());
        click(activity.getBinding().streamsList, 0);
        awaitPlaying(activity, media + "/series/demo/demo-pass/405.mkv");
        // The episode resumes at the 10000 ms it was left at.
        assertEquals(10000, activity.player.getCurrentPosition());
    }

    /** Without series info (the server gone) the series opens with no seasons. */
    @Test
    public void seriesInfoFailureGivesNoSeasons() throws Exception {
        PlayerActivity activity = Screens.syncAndStartPlayer(standIns);
        // Closed after the sync, so the catalogue is already stored but the series info request
        // finds no server.
        standIns.close();
        open(activity, 2, 2, PlayerScreen.SERIES_STREAMS);
        click(activity.getBinding().streamsList, 0);
        assertTrue(Screens.await(() -> activity.screen == PlayerScreen.SEASONS, 10000));
        // The screen still changes to SEASONS, with an empty season list and the noItems view
        // shown.
        assertEquals(0, activity.seasonAdapter.seasons.size());
        assertEquals(View.VISIBLE, activity.getBinding().noItems.getVisibility());
    }

    /** At the end the next film or episode plays; after the last one the status shows Replay. */
    @Test
    public void endPlaysNextItemThenReplay() throws Exception {
        PlayerActivity activity = Screens.syncAndStartPlayer(standIns);
        // Category row 3 of the films; its row 0 plays 204.mp4, then the status text is polled
        // until it reads Replay.
        open(activity, 1, 3, PlayerScreen.VOD_STREAMS);
        click(activity.getBinding().streamsList, 0);
        awaitPlaying(activity, media + "/movie/demo/demo-pass/204.mp4");
        assertTrue(Screens.await(() -> activity.getBinding().controls.status.getText().toString().equals("Replay"), 10000));

        activity.showMenu();
        // The same for an episode: the first episode of the first season plays 402.mp4, then
        // Replay shows.
        open(activity, 2, 2, PlayerScreen.SERIES_STREAMS);
        click(activity.getBinding().streamsList, 0);
        assertTrue(Screens.await(() -> activity.screen == PlayerScreen.SEASONS, 10000));
        click(activity.getBinding().mainList, 0);
        click(activity.getBinding().streamsList, 0);
        awaitPlaying(activity, media + "/series/demo/demo-pass/402.mp4");
        assertTrue(Screens.await(() -> activity.getBinding().controls.status.getText().toString().equals("Replay"), 10000));
    }

    /** Clicks a main-menu row (or -1: none), then a category row (or -1), and waits for the screen. */
    private static void open(PlayerActivity activity, int menuRow, int categoryRow, PlayerScreen screen) {
        if (menuRow >= 0) click(activity.getBinding().mainList, menuRow);
        // A negative row skips that click; the category click first waits for CATEGORIES, since
        // the menu click may change screens only later.
        if (categoryRow >= 0) {
            assertTrue(Screens.await(() -> activity.screen == PlayerScreen.CATEGORIES, 10000));
            click(activity.getBinding().mainList, categoryRow);
        }
        // Every path ends by waiting up to 10000 for the wanted screen, and the test fails if it
        // never comes.
        assertTrue(Screens.await(() -> activity.screen == screen, 10000));
    }

    private static void click(RecyclerView list, int position) {
        Screens.row(list, position).performClick();
        // The condition never holds, so this only waits out the 100 it is given, letting the
        // click's posted work run before the next step.
        Screens.await(() -> false, 100);
    }

    private static void key(PlayerActivity activity, int code) {
        // Sends a key-down straight to the activity's handler, as a DPAD press on a remote
        // arrives.
        activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static void awaitPlaying(PlayerActivity activity, String url) {
        // The URL doubles as the failure message; a null media item keeps the poll going rather
        // than throwing.
        assertTrue(url, Screens.await(() -> activity.player.getCurrentMediaItem() != null
                && activity.player.getCurrentMediaItem().localConfiguration.uri.toString().equals(url), 10000));
    }

    private static long saved(String sql) {
        // Reads the first column of the first row from the app's database, or -1 when the query
        // returns no rows.
        try (Cursor cursor = AppDB.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }
}
