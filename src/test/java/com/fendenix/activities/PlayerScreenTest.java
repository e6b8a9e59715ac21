package com.fendenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.player.ui.CategorySorter;
import app.player.ui.PlayerScreen;
import app.update.AppPreferences;

import com.fendenix.R;
import com.fendenix.Screens;
import com.fendenix.db.AppDB;
import com.fendenix.models.stream.Category;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

/** The player screen: home, main menu, categories and stream lists, grid/list view, category reordering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp")
public class PlayerScreenTest {
    private StandIns standIns;
    /**
     * Set by each test when it starts the player; the helpers below read it, so they only work
     * after that start.
     */
    private PlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        standIns = StandIns.start(Path.of("stubs/data"));
    }

    @After
    public void tearDown() {
        standIns.close();
    }

    /** Home: the last channel (here the last category's, Kids / Cartoon Club) is restored and played, the menu is shown and closes after 30 s; with no live category, a toast. */
    @Test
    public void homeRestoresLastChannelAndClosesMenuAfter30s() throws Exception {
        // Index 3 is the fourth category row, Kids in the menu order checked below (Favourites,
        // News, Sports, Kids). Its stream 0 is Cartoon Club, whose URL ends in /105.ts.
        AppPreferences.preferences.edit().putInt("saved_category_index", 3).putInt("saved_stream_index", 0).commit();
        activity = Screens.syncAndStartPlayer(standIns);
        assertEquals(PlayerScreen.MENU, activity.screen);
        assertEquals("Cartoon Club", activity.currentStream.getName());
        assertEquals(3, activity.categoryAdapter.selectedIndex);
        assertTrue(activity.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/105.ts"));
        // Advancing the main looper's clock by exactly 30 s is enough for the menu to close by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(PlayerScreen.NONE, activity.screen);

        // a list with no live category: the start says there are no streams
        AppDB.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM live_categories");
        // Relaunching the same intent runs the start again, now with no live category left.
        Screens.launch(activity.getIntent());
        assertTrue(Screens.await(() -> activity.getString(R.string.no_streams).equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** LIVE, VOD and SERIES list their categories after the Favourites (and Still-watching) rows, with the counts of the database. */
    @Test
    public void menuRowsListCategoriesWithFixedRowsAndCounts() throws Exception {
        activity = Screens.syncAndStartPlayer(standIns);
        // Only a VOD row changes, so the live Favourites count stays 0 while VOD shows Favourites
        // 1 and Continue watching 1.
        AppDB.instance.getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE vod_streams SET isFavorite=1, lastStopPosition=5000 WHERE id=203");
        // Each row reads "name count". News 2 + Sports 2 + Kids 1 give the five live streams, and
        // live has no Continue watching row, unlike VOD and SERIES.
        assertEquals("[Favourites 0, News 2, Sports 2, Kids 1]", openMenuRow(0));
        assertEquals("[Favourites 1, Continue watching 1, Drama 2, Comedy 2]", openMenuRow(1));
        assertEquals("[Favourites 0, Continue watching 0, Drama Series 2, Documentaries 1]", openMenuRow(2));
    }

    /** A category opens its streams (rows with name and icon); the D-pad, the back button and Back move between menu, categories and streams. */
    @Test
    public void categoriesListStreamsAndKeysMoveBetweenLists() throws Exception {
        activity = Screens.syncAndStartPlayer(standIns);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        await(PlayerScreen.CATEGORIES);
        assertEquals("live", activity.currentType);
        // Row 2 is Sports (row 0 being Favourites), which holds Sport One and Sport Two.
        assertFalse(Screens.row(activity.getBinding().mainList, 2).performLongClick()); // no reordering outside TV mode
        Screens.row(activity.getBinding().mainList, 2).performClick();
        await(PlayerScreen.LIVE_STREAMS);
        assertEquals("[Sport One, Sport Two]", Screens.streamNames(activity.liveListAdapter.streams).toString());
        View sportTwo = Screens.row(activity.getBinding().streamsList, 1);
        assertEquals("Sport Two", Screens.texts(sportTwo).get(0));
        assertNotNull(((android.widget.ImageView) sportTwo.findViewById(com.fendenix.R.id.icon)).getDrawable());
        // The on-screen back button returns to the categories at once, with no wait as an opening
        // list needs.
        activity.getBinding().menuBack.performClick();
        assertEquals(PlayerScreen.CATEGORIES, activity.screen);
        key(KeyEvent.KEYCODE_DPAD_RIGHT); // clicks the focused category, the one shown before
        await(PlayerScreen.LIVE_STREAMS);
        assertEquals("[Sport One, Sport Two]", Screens.streamNames(activity.liveListAdapter.streams).toString());
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(PlayerScreen.MENU, activity.screen);

        // Only row 204 gets a stop position here, so Continue watching lists Late Train alone.
        AppDB.instance.getOpenHelper().getWritableDatabase().execSQL("UPDATE vod_streams SET lastStopPosition=5000 WHERE id=204");
        openMenuRow(1);
        Screens.row(activity.getBinding().mainList, 1).performClick(); // Continue watching
        await(PlayerScreen.VOD_STREAMS);
        assertEquals("[Late Train]", Screens.streamNames((List<?>) activity.vodMenuAdapter.items).toString());
        key(KeyEvent.KEYCODE_DPAD_LEFT); // inside the stream list, left is the framework's focus search
        assertEquals(PlayerScreen.VOD_STREAMS, activity.screen);
        // With focus on a main-list row, left leaves the list and returns to the menu.
        Screens.row(activity.getBinding().mainList, 1).requestFocus();
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(PlayerScreen.MENU, activity.screen);
        // Back from the menu closes it, so the screen becomes NONE.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(PlayerScreen.NONE, activity.screen);
    }

    /** Grid and list buttons switch the stream list's layout (columns = width in dp / 250) and keep the choice per type. */
    @Test
    public void gridAndListButtonsSwitchLayoutAndKeepThePref() throws Exception {
        activity = Screens.syncAndStartPlayer(standIns);
        openMenuRow(1);
        // In the VOD menu, row 2 is Drama, the first category after Favourites and Continue
        // watching.
        Screens.row(activity.getBinding().mainList, 2).performClick();
        await(PlayerScreen.VOD_STREAMS);
        assertFalse(activity.getBinding().streamsList.getLayoutManager() instanceof GridLayoutManager);
        activity.getBinding().streamsAsGrid.performClick();
        // The span count is the width in dp over 250: 1280 / 250 = 5.12, so 5 columns.
        assertEquals(5, ((GridLayoutManager) activity.getBinding().streamsList.getLayoutManager()).getSpanCount());
        // The choice is stored under a key per type: the VOD key becomes true while the live key
        // stays unset and reads as the default false.
        assertTrue(AppPreferences.preferences.getBoolean("vod_streams_list_view_mode", false));
        assertFalse(AppPreferences.preferences.getBoolean("live_streams_list_view_mode", false));
        assertTrue(Screens.texts(Screens.row(activity.getBinding().streamsList, 0)).contains("Harbour Lights"));
        activity.getBinding().streamsAsList.performClick();
        assertFalse(activity.getBinding().streamsList.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(activity.getBinding().streamsList.getLayoutManager() instanceof LinearLayoutManager);
        // The default here is true, so reading false proves the list button wrote false rather
        // than removing the key.
        assertFalse(AppPreferences.preferences.getBoolean("vod_streams_list_view_mode", true));
    }

    /** TV mode: a long press highlights a category, up moves it, Back restores the old order; a click saves the new one. */
    @Test
    public void tvModeReorderingSavesOnClickAndBackRestores() throws Exception {
        // TV mode is set before the player starts; outside it a long click on a category returns
        // false, as the previous test checks.
        UiModeManager uiMode = RuntimeEnvironment.getApplication().getSystemService(UiModeManager.class);
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        activity = Screens.syncAndStartPlayer(standIns);
        assertEquals("[Favourites 0, News 2, Sports 2, Kids 1]", openMenuRow(0));

        moveKidsUp();
        assertEquals("[Favourites 0, News 2, Kids 1, Sports 2]", categories());
        // Back while a row is highlighted undoes the move and clears the highlight to -1, but
        // stays on the categories.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals("[Favourites 0, News 2, Sports 2, Kids 1]", categories());
        assertEquals(-1, activity.categoryAdapter.highlighted);
        assertEquals(PlayerScreen.CATEGORIES, activity.screen);

        moveKidsUp();
        // Clicking the moved row, now at position 2, ends the reordering; the stored order is then
        // polled for up to 20 s rather than read at once.
        Screens.row(activity.getBinding().mainList, 2).performClick();
        assertTrue(Screens.await(() -> "[News, Kids, Sports]".equals(storedLiveOrder()), 20000));
        assertEquals(-1, activity.categoryAdapter.highlighted);
        // Reopening the live row shows the saved order, with Kids now before Sports.
        activity.showMenu();
        assertEquals("[Favourites 0, News 2, Kids 1, Sports 2]", openMenuRow(0));
        // the fixed rows alone leave no order to write
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new CategorySorter(activity, List.of((Category) activity.categoryAdapter.items.get(0))).sort(c));
        // runBlocking waits for the suspending sort to finish, so this read sees its result: the
        // order is still the one the click saved.
        assertEquals("[News, Kids, Sports]", storedLiveOrder());
    }

    /** SEARCH, SETTINGS, LANGUAGES and SPEED_INFO open their dialogs, RELOAD starts the reload, EXIT finishes; a key keeps the menu open. */
    @Test
    public void otherMenuRowsReachTheirCode() throws Exception {
        activity = Screens.syncAndStartPlayer(standIns);
        // One key press keeps the menu open past the 30 s that otherwise closes it, checked here
        // at 31 s.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(PlayerScreen.MENU, activity.screen);
        // Rows 3 to 6 are SEARCH, SETTINGS, LANGUAGES and SPEED_INFO; each dialog is read through
        // its own field or getter.
        assertTrue(dialogOf(3, () -> activity.playerDialog).isShowing());
        assertTrue(dialogOf(4, () -> activity.getTabDialog() == null ? null : activity.getTabDialog().getDialog()).isShowing());
        assertTrue(dialogOf(5, () -> activity.languageDialog.getValue()).isShowing());
        assertTrue(dialogOf(6, () -> activity.networkStatsDialog).isShowing());
        activity.showMenu();
        // Row 8 is EXIT and row 7 is RELOAD; the reload must start LoadingActivity with
        // reload_data set to true.
        Screens.row(activity.getBinding().mainList, 8).performClick();
        assertTrue(Screens.await(activity::isFinishing, 20000));
        Screens.row(activity.getBinding().mainList, 7).performClick();
        Intent reload = Screens.nextStarted(20000);
        assertEquals(LoadingActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue(reload.getBooleanExtra("reload_data", false));
    }

    /**
     * Reopens the menu first, because an opened dialog leaves the screen at NONE, then waits until
     * the dialog exists and the menu is gone before returning the dialog.
     */
    private Dialog dialogOf(int menuRow, java.util.function.Supplier<Dialog> dialog) {
        activity.showMenu();
        Screens.row(activity.getBinding().mainList, menuRow).performClick();
        assertTrue(Screens.await(() -> dialog.get() != null && activity.screen == PlayerScreen.NONE, 20000));
        return dialog.get();
    }

    /** Clicks the main menu row, waits for its categories and returns them with their counts as shown. */
    private String openMenuRow(int position) {
        // showMenu comes first so the click lands on a main-menu row, whatever screen the previous
        // step left.
        activity.showMenu();
        Screens.row(activity.getBinding().mainList, position).performClick();
        await(PlayerScreen.CATEGORIES);
        return categories();
    }

    private String categories() {
        List<String> shown = new ArrayList<>();
        // A row's last two texts are its name and its count, giving entries such as "News 2".
        for (int i = 0; i < activity.categoryAdapter.getItemCount(); i++) {
            List<String> texts = Screens.texts(Screens.row(activity.getBinding().mainList, i));
            shown.add(texts.get(texts.size() - 2) + " " + texts.get(texts.size() - 1));
        }
        return shown.toString();
    }

    /**
     * Row 3 is Kids, the last live category.
     */
    private void moveKidsUp() {
        assertTrue(Screens.row(activity.getBinding().mainList, 3).performLongClick());
        assertEquals(3, activity.categoryAdapter.highlighted);
        // The key-up ends the long press before the up key, which then moves the highlight from 3
        // to 2.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)); // the long press ends
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(2, activity.categoryAdapter.highlighted);
    }

    private static String storedLiveOrder() {
        List<String> names = new ArrayList<>();
        // Rows with equal `order` fall back to id, so rows never reordered keep their id order.
        try (Cursor cursor = AppDB.instance.getOpenHelper().getReadableDatabase().query("SELECT name FROM live_categories ORDER BY `order`, id")) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names.toString();
    }

    private void key(int code) {
        Screens.key(activity, code);
    }

    private void await(PlayerScreen screen) {
        // The failure message shows the screen reached when the 20 s wait ran out.
        assertTrue("screen " + activity.screen, Screens.await(() -> activity.screen == screen, 20000));
    }
}
