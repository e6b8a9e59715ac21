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
    private StandIns standIns;
    private String media;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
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
        PlayerActivity a = Screens.syncAndStartPlayer(standIns);
        open(a, 1, 2, PlayerScreen.VOD_STREAMS);
        click(a.getBinding().streamsList, 1);
        awaitPlaying(a, media + "/movie/demo/demo-pass/202.mkv");
        assertEquals(0, a.player.getCurrentPosition());
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(a, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(10000, a.player.getCurrentPosition());

        DefaultTimeBar timeBar = a.getBinding().controls.timeBar;
        timeBar.setDuration(60000);
        timeBar.setPosition(30000);
        timeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(10000, a.player.getCurrentPosition());
        timeBar.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(33000, a.player.getCurrentPosition());

        a.onVideoSizeChanged(new VideoSize(1280, 720));
        assertEquals("1280x720 HD", a.getBinding().controls.quality.getText().toString());
    }

    /** Leaving a film saves its position: Continue watching counts it and plays it from there. */
    @Test
    public void leavingFilmSavesPositionForContinueWatching() throws Exception {
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("account_status", new Status("ACTIVE", standIns.playlistUrl())));
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, Screens.nextStarted(20000)).setup();
        PlayerActivity a = controller.get();
        open(a, 1, 2, PlayerScreen.VOD_STREAMS);
        click(a.getBinding().streamsList, 1);
        awaitPlaying(a, media + "/movie/demo/demo-pass/202.mkv");
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);

        controller.pause();
        assertTrue(Screens.await(() -> saved("SELECT lastStopPosition FROM vod_streams WHERE id=202") == 10000, 10000));
        controller.resume();
        a.showMenu();
        open(a, 1, -1, PlayerScreen.CATEGORIES);
        assertEquals(List.of("Continue watching", "1"), Screens.texts(Screens.row(a.getBinding().mainList, 1)));
        open(a, -1, 1, PlayerScreen.VOD_STREAMS);
        click(a.getBinding().streamsList, 0);
        awaitPlaying(a, media + "/movie/demo/demo-pass/202.mkv");
        assertEquals(10000, a.player.getCurrentPosition());
    }

    /** A series lists the seasons of its info; a season its episodes; an episode plays its URL, a row with no position nothing. */
    @Test
    public void seriesShowsSeasonsAndEpisodePlays() throws Exception {
        PlayerActivity a = Screens.syncAndStartPlayer(standIns);
        open(a, 2, 2, PlayerScreen.SERIES_STREAMS);
        click(a.getBinding().streamsList, 0);
        assertTrue(Screens.await(() -> a.screen == PlayerScreen.SEASONS, 10000));
        assertEquals(List.of("Season 1", "2"), Screens.texts(Screens.row(a.getBinding().mainList, 0)));
        assertEquals(List.of("Season 2", "1"), Screens.texts(Screens.row(a.getBinding().mainList, 1)));
        click(a.getBinding().mainList, 1);
        assertEquals(PlayerScreen.SEASONS_WITH_EPISODES, a.screen);
        assertEquals(List.of("Episode 1"), Screens.texts(Screens.row(a.getBinding().streamsList, 0)));
        click(a.getBinding().streamsList, 0);
        awaitPlaying(a, media + "/series/demo/demo-pass/403.mp4");
        assertEquals("Northern Coast (S:2 E:1)", a.getBinding().controls.streamTitle.getText().toString());
        // a click on a row whose position is not known yet (NO_POSITION) plays nothing
        a.episodeAdapter.playEpisode(RecyclerView.NO_POSITION);
        assertEquals(0, a.episodeAdapter.selectedIndex);
    }

    /** Seasons come from the episodes' keys when `seasons` is empty; the last-watched season and episode resume after another series. */
    @Test
    public void seasonsFromEpisodeKeysAndLastWatchedEpisodeResumes() throws Exception {
        PlayerActivity a = Screens.syncAndStartPlayer(standIns);
        open(a, 2, 2, PlayerScreen.SERIES_STREAMS);
        click(a.getBinding().streamsList, 1);
        assertTrue(Screens.await(() -> a.screen == PlayerScreen.SEASONS, 10000));
        assertEquals(List.of("1", "1"), Screens.texts(Screens.row(a.getBinding().mainList, 0)));
        assertEquals(List.of("2", "1"), Screens.texts(Screens.row(a.getBinding().mainList, 1)));
        click(a.getBinding().mainList, 1);
        click(a.getBinding().streamsList, 0);
        awaitPlaying(a, media + "/series/demo/demo-pass/405.mkv");
        key(a, KeyEvent.KEYCODE_DPAD_RIGHT);

        a.setScreen(PlayerScreen.SERIES_STREAMS);
        click(a.getBinding().streamsList, 0);
        assertTrue(Screens.await(() -> a.screen == PlayerScreen.SEASONS, 10000));
        click(a.getBinding().mainList, 0);
        click(a.getBinding().streamsList, 0);
        awaitPlaying(a, media + "/series/demo/demo-pass/402.mp4");

        a.showMenu();
        open(a, 2, -1, PlayerScreen.CATEGORIES);
        assertEquals(List.of("Continue watching", "2"), Screens.texts(Screens.row(a.getBinding().mainList, 1)));
        open(a, -1, 2, PlayerScreen.SERIES_STREAMS);
        click(a.getBinding().streamsList, 1);
        assertTrue(Screens.await(() -> a.screen == PlayerScreen.SEASONS, 10000));
        assertEquals(1, a.seasonAdapter.selectedIndex);
        click(a.getBinding().mainList, 1);
        assertEquals(View.VISIBLE, Screens.row(a.getBinding().streamsList, 0).findViewById(com.fendenix.R.id.clock).getVisibility());
        click(a.getBinding().streamsList, 0);
        awaitPlaying(a, media + "/series/demo/demo-pass/405.mkv");
        assertEquals(10000, a.player.getCurrentPosition());
    }

    /** Without series info (the server gone) the series opens with no seasons. */
    @Test
    public void seriesInfoFailureGivesNoSeasons() throws Exception {
        PlayerActivity a = Screens.syncAndStartPlayer(standIns);
        standIns.close();
        open(a, 2, 2, PlayerScreen.SERIES_STREAMS);
        click(a.getBinding().streamsList, 0);
        assertTrue(Screens.await(() -> a.screen == PlayerScreen.SEASONS, 10000));
        assertEquals(0, a.seasonAdapter.seasons.size());
        assertEquals(View.VISIBLE, a.getBinding().noItems.getVisibility());
    }

    /** At the end the next film or episode plays; after the last one the status shows Replay. */
    @Test
    public void endPlaysNextItemThenReplay() throws Exception {
        PlayerActivity a = Screens.syncAndStartPlayer(standIns);
        open(a, 1, 3, PlayerScreen.VOD_STREAMS);
        click(a.getBinding().streamsList, 0);
        awaitPlaying(a, media + "/movie/demo/demo-pass/204.mp4");
        assertTrue(Screens.await(() -> a.getBinding().controls.status.getText().toString().equals("Replay"), 10000));

        a.showMenu();
        open(a, 2, 2, PlayerScreen.SERIES_STREAMS);
        click(a.getBinding().streamsList, 0);
        assertTrue(Screens.await(() -> a.screen == PlayerScreen.SEASONS, 10000));
        click(a.getBinding().mainList, 0);
        click(a.getBinding().streamsList, 0);
        awaitPlaying(a, media + "/series/demo/demo-pass/402.mp4");
        assertTrue(Screens.await(() -> a.getBinding().controls.status.getText().toString().equals("Replay"), 10000));
    }

    /** Clicks a main-menu row (or -1: none), then a category row (or -1), and waits for the screen. */
    private static void open(PlayerActivity a, int menuRow, int categoryRow, PlayerScreen screen) {
        if (menuRow >= 0) click(a.getBinding().mainList, menuRow);
        if (categoryRow >= 0) {
            assertTrue(Screens.await(() -> a.screen == PlayerScreen.CATEGORIES, 10000));
            click(a.getBinding().mainList, categoryRow);
        }
        assertTrue(Screens.await(() -> a.screen == screen, 10000));
    }

    private static void click(RecyclerView list, int position) {
        Screens.row(list, position).performClick();
        Screens.await(() -> false, 100);
    }

    private static void key(PlayerActivity a, int code) {
        a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static void awaitPlaying(PlayerActivity a, String url) {
        assertTrue(url, Screens.await(() -> a.player.getCurrentMediaItem() != null
                && a.player.getCurrentMediaItem().localConfiguration.uri.toString().equals(url), 10000));
    }

    private static long saved(String sql) {
        try (Cursor c = AppDB.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }
}
