package com.fendenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.ui.PlayerScreen;
import app.update.AppPreferences;

import com.fendenix.Screens;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

/** Live TV: a channel click, number entry, zapping, the history with its preview, an error and its retry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class LiveTvTest {
    private StandIns standIns;
    private PlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        standIns = StandIns.start(Path.of("stubs/data"));
        activity = Screens.syncAndStartPlayer(standIns);
    }

    @After
    public void tearDown() {
        standIns.close();
    }

    /** A click on Sports / Sport Two plays the stand-in's live URL for it, saves its place and puts it last in the history; its controls hide after 5 s. */
    @Test
    public void channelClickPlaysItsLiveUrlAndKeepsPrefsAndHistory() {
        activity.showMenu();
        Screens.row(activity.getBinding().mainList, 0).performClick();
        await(PlayerScreen.CATEGORIES);
        Screens.row(activity.getBinding().mainList, 2).performClick();
        await(PlayerScreen.LIVE_STREAMS);
        Screens.row(activity.getBinding().streamsList, 1).performClick();

        assertEquals(PlayerScreen.NONE, activity.screen);
        assertEquals(standIns.playlistUrl().replaceAll("get\\.php.*", "") + "live/demo/demo-pass/104.ts", playing(activity.player));
        assertEquals(1, AppPreferences.preferences.getInt("saved_stream_index", -1));
        assertEquals(2, AppPreferences.preferences.getInt("saved_category_index", -1));
        List<String> history = Screens.streamNames(activity.historyAdapter.streams);
        assertEquals("Sport Two", history.get(history.size() - 1));
        assertEquals("2", activity.getBinding().controls.channelNumber.getText().toString());
        assertTrue(Screens.await(() -> "Sports".contentEquals(activity.getBinding().controls.category.getText()), 20000));

        // the controls, shown again, take back only their own hide: other posted work still runs
        boolean[] ran = {false};
        activity.getBinding().streamsList.postDelayed(() -> ran[0] = true, 1000);
        PlayerActivity.scheduleControlsHide(activity);
        assertEquals(View.VISIBLE, activity.getBinding().controls.container.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ran[0]);
        assertEquals(View.GONE, activity.getBinding().controls.container.getVisibility());
    }

    /** Digits fill the "----" prompt; centre plays the channel at that place, a number past the list toasts, 5 s idle hides the prompt. */
    @Test
    public void numberEntryPlaysThatChannelOrToastsNotFound() {
        closeMenu();
        key(KeyEvent.KEYCODE_2);
        assertEquals("---2", activity.getBinding().numberPrompt.getText().toString());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("World News", activity.currentStream.getName());
        assertEquals(View.GONE, activity.getBinding().numberPrompt.getVisibility());

        key(KeyEvent.KEYCODE_1);
        key(KeyEvent.KEYCODE_2);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("World News", activity.currentStream.getName());
        assertEquals(activity.getString(com.fendenix.R.string.err_channel_not_found), ShadowToast.getTextOfLatestToast());

        key(KeyEvent.KEYCODE_1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.getBinding().numberPrompt.getVisibility());
        assertEquals("----", activity.getBinding().numberPrompt.getText().toString());
    }

    /** Up from the first channel plays the last, down from the last plays the first. */
    @Test
    public void zappingWrapsAtBothEnds() {
        closeMenu();
        assertEquals("City News", activity.currentStream.getName());
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("World News", activity.currentStream.getName());
        assertTrue(playing(activity.player).endsWith("/102.ts"));
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("City News", activity.currentStream.getName());
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("World News", activity.currentStream.getName());
        assertEquals(1, AppPreferences.preferences.getInt("saved_stream_index", -1));
    }

    /** Right opens HISTORY; a first click previews the channel, muted, in playerPreview; a second plays it. */
    @Test
    public void historyPreviewsOnFirstClickAndPlaysOnSecond() {
        closeMenu();
        key(KeyEvent.KEYCODE_DPAD_DOWN); // World News joins the history after City News
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(PlayerScreen.HISTORY, activity.screen);
        assertEquals("[City News, World News]", Screens.streamNames(activity.historyAdapter.streams).toString());

        Screens.row(activity.getBinding().historyListRv, 0).performClick();
        assertEquals(View.VISIBLE, activity.getBinding().playerPreviewLayout.getVisibility());
        assertTrue(playing(activity.previewPlayer).endsWith("/live/demo/demo-pass/101.ts"));
        assertEquals(0f, activity.previewPlayer.getVolume(), 0f);
        assertEquals("World News", activity.currentStream.getName());

        Screens.row(activity.getBinding().historyListRv, 0).performClick();
        assertEquals(View.INVISIBLE, activity.getBinding().playerPreviewLayout.getVisibility());
        assertEquals(PlayerScreen.NONE, activity.screen);
        assertEquals("City News", activity.currentStream.getName());
        assertTrue(playing(activity.player).endsWith("/101.ts"));
        assertEquals("[World News, City News]", Screens.streamNames(activity.historyAdapter.streams).toString());
    }

    /** A player error shows err_play_stream and a toast; centre then prepares the same URL again. */
    @Test
    public void errorThenCentreRetries() {
        closeMenu();
        String url = playing(activity.player);
        activity.onPlayerError(new PlaybackException("gone", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        String error = activity.getString(com.fendenix.R.string.err_play_stream);
        assertEquals(error, activity.getBinding().controls.status.getText().toString());
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        activity.player.stop();
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(PlayerScreen.NONE, activity.screen); // the retry, not the live list
        assertTrue(activity.player.getPlaybackState() != androidx.media3.common.Player.STATE_IDLE || activity.player.getPlayerError() != null);
        assertEquals(url, playing(activity.player));
    }

    /** 0 with no number being entered asks to quit (Cancel closes it); Back shows the exit banner, a second Back leaves. */
    @Test
    public void zeroAsksToQuitAndSecondBackLeaves() {
        closeMenu();
        key(KeyEvent.KEYCODE_0);
        android.app.Dialog quit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.findViewById(com.fendenix.R.id.exitCancel).performClick();
        assertTrue(Screens.await(() -> !quit.isShowing(), 1000));

        if (activity.getBinding().controls.container.getVisibility() == View.VISIBLE) key(KeyEvent.KEYCODE_BACK); // Back hides shown controls first
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.VISIBLE, activity.getBinding().exitConfirm.getVisibility());
        assertTrue(!activity.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    private void key(int code) {
        Screens.key(activity, code);
    }

    private void closeMenu() {
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(PlayerScreen.NONE, activity.screen);
    }

    private static String playing(ExoPlayer player) {
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private void await(PlayerScreen screen) {
        assertTrue("screen " + activity.screen, Screens.await(() -> activity.screen == screen, 20000));
    }
}
