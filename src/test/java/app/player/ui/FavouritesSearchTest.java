/*
 * Robolectric tests of favourites and search in PlayerActivity. Each test starts StandIns from
 * stubs/data, syncs and opens the player, then drives it through menu rows, long presses and the
 * search dialog. Results are checked three ways: the latest toast, the row widgets, and the
 * isFavorite column of the database tables. Each asynchronous outcome is asserted through
 * Screens.await with a limit in milliseconds.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.R;
import com.fendenix.Screens;
import com.fendenix.activities.PlayerActivity;
import com.fendenix.db.AppDB;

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

/** Favourites (a long press on a stream row) and the search dialog, over the stand-in's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesSearchTest {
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
        // Closed after each test, so no test's StandIns outlives it.
        standIns.close();
    }

    /** Live TV, News: a long press marks City News, Favourites counts and lists it; a second press takes it back. */
    @Test
    public void longPressTogglesLiveFavourite() {
        // Menu row 0 is Live TV and category row 1 is News; City News is its first stream.
        openCategory(0, 1);
        Screens.row(activity.getBinding().streamsList, 0).performLongClick();
        assertTrue(Screens.await(() -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The mark is compared by the drawable resource it was created from, not by its pixels.
        assertTrue(Screens.await(() -> mark(Screens.row(activity.getBinding().streamsList, 0)) == R.drawable.ic_favorite_on, 5000));
        // categoryCount reads row 0 of the category list, the Favourites row, so it shows the one
        // favourite.
        assertEquals("1", categoryCount());
        assertTrue(Screens.await(() -> names("live_streams").equals(List.of("City News")), 5000));

        // Category row 0 is Favourites, which now lists only City News.
        openCategory(0, 0);
        assertEquals(List.of("City News"), Screens.streamNames(activity.liveListAdapter.streams));
        // A long press on a row already marked takes the favourite back.
        Screens.row(activity.getBinding().streamsList, 0).performLongClick();
        assertTrue(Screens.await(() -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0", categoryCount());
        assertTrue(Screens.await(() -> names("live_streams").isEmpty(), 5000));
        // Opened again so the list is reloaded after the removal.
        openCategory(0, 0);
        assertTrue(activity.liveListAdapter.streams.isEmpty());
    }

    /** Films and series keep their favourites in their own tables, and their Favourites row counts them. */
    @Test
    public void vodAndSeriesFavouritesInTheirTables() {
        // Menu row 1 is films, category row 2; later menu row 2 is series, also category row 2,
        // whose second row is Night Shift.
        openCategory(1, 2);
        Screens.row(activity.getBinding().streamsList, 0).performLongClick();
        assertTrue(Screens.await(() -> names("vod_streams").equals(List.of("Harbour Lights")), 5000));
        assertEquals("1", categoryCount());
        openCategory(2, 2);
        Screens.row(activity.getBinding().streamsList, 1).performLongClick();
        assertTrue(Screens.await(() -> names("series_streams").equals(List.of("Night Shift")), 5000));
        // Still 1: the series Favourites row counts only series favourites, not the film marked
        // before.
        assertEquals("1", categoryCount());
        assertEquals(List.of("Harbour Lights"), names("vod_streams"));
        assertTrue(names("live_streams").isEmpty());
    }

    /** Search "o" in live TV and series: the matches in the results list; a click plays one, a long press marks a live one. */
    @Test
    public void searchListsMatchesOfCheckedKinds() {
        // Search is menu row 3; with films unchecked, only live TV and series are searched.
        Dialog dialog = openSearch();
        ((CheckBox) dialog.findViewById(R.id.vodCheckBox)).setChecked(false);
        search(dialog, "o");
        assertTrue(Screens.await(() -> activity.screen == PlayerScreen.SEARCH_RESULTS, 10000));
        assertTrue(!dialog.isShowing());
        // The matches come in this order, live ones first, in the series adapter that backs the
        // results list.
        assertEquals(List.of("World News", "Sport One", "Sport Two", "Cartoon Club", "Northern Coast", "Deep Forests"),
                Screens.streamNames(activity.seriesListAdapter.streams));
        assertEquals("Search results", activity.getBinding().listTitle.getText().toString());

        // Row 0 is the live World News; a long press there marks it in live_streams, as it would
        // in a category list.
        Screens.row(activity.getBinding().mainList, 0).performLongClick();
        assertTrue(Screens.await(() -> names("live_streams").equals(List.of("World News")), 5000));
        // A click plays the row's stream, here Sport One.
        Screens.row(activity.getBinding().mainList, 1).performClick();
        assertTrue(Screens.await(() -> activity.currentStream != null, 5000));
        assertEquals("Sport One", activity.currentStream.getName());
    }

    /** An empty field starts nothing; a term that matches nothing leaves the dialog open with the code's message. */
    @Test
    public void emptyAndUnmatchedSearch() {
        Dialog dialog = openSearch();
        // Blank text counts as empty: no search starts, so the button stays enabled and the status
        // stays empty.
        search(dialog, "  ");
        assertTrue(dialog.findViewById(R.id.searchButton).isEnabled());
        assertEquals("", status(dialog));

        search(dialog, "zzz");
        // While a search runs, the button is disabled and the status shows the searching text.
        assertTrue(!dialog.findViewById(R.id.searchButton).isEnabled());
        assertEquals(activity.getString(R.string.searching), status(dialog));
        // The button comes back when the search ends with no match, and the dialog stays open.
        assertTrue(Screens.await(() -> dialog.findViewById(R.id.searchButton).isEnabled(), 10000));
        assertEquals(activity.getString(R.string.search_no_results), status(dialog));
        assertTrue(dialog.isShowing());
    }

    /** Menu row, then the row of a category in the list that opens. */
    private void openCategory(int menuRow, int categoryRow) {
        activity.showMenu();
        Screens.row(activity.getBinding().mainList, menuRow).performClick();
        assertTrue(Screens.await(() -> activity.screen == PlayerScreen.CATEGORIES, 5000));
        Screens.row(activity.getBinding().mainList, categoryRow).performClick();
        assertTrue(Screens.await(() -> activity.screen != PlayerScreen.CATEGORIES, 5000));
    }

    private Dialog openSearch() {
        Screens.row(activity.getBinding().mainList, 3).performClick();
        assertTrue(Screens.await(() -> activity.playerDialog != null && activity.playerDialog.isShowing(), 5000));
        return activity.playerDialog;
    }

    private static void search(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.searchInput)).setText(text);
        dialog.findViewById(R.id.searchButton).performClick();
    }

    private static String status(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.status)).getText().toString();
    }

    /**
     * Row 0 of the main list is the Favourites row whenever a category list is open.
     */
    private String categoryCount() {
        return ((TextView) Screens.row(activity.getBinding().mainList, 0).findViewById(R.id.count)).getText().toString();
    }

    private static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId();
    }

    /** The names of the stored favourites of a table. */
    private static List<String> names(String table) {
        List<String> names = new ArrayList<>();
        // The table name is concatenated into the SQL; only the three stream tables are passed
        // here. try-with-resources closes the cursor even when a read fails.
        try (Cursor cursor = AppDB.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM " + table + " WHERE isFavorite=1")) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names;
    }
}
