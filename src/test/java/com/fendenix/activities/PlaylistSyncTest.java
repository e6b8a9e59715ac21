package com.fendenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import app.player.ui.LoadingCallback;
import app.update.AppPreferences;
import di.AppHolder;

import com.fendenix.Screens;
import com.fendenix.db.AppDB;
import com.fendenix.models.Status;
import com.fendenix.models.UserAuth;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.ApiRegistry;
import app.api.ApiService;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import stubs.StandIns;

/** The playlist login and catalogue sync (LoadingActivity.loadPlaylist, StreamListActivity's chain), behind the activation gate. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistSyncTest {
    /**
     * Started fresh in setUp and closed in tearDown; its playlistUrl and playlistPort point the
     * login at it.
     */
    private StandIns standIns;

    @Before
    public void setUp() throws IOException {
        Screens.reset();
        standIns = StandIns.start(Path.of("stubs/data"));
    }

    @After
    public void tearDown() {
        ApiRegistry.apiService = null;
        standIns.close();
    }

    /** LoadingActivity with the status an active answer gives: the tables, the prefs and the player's extras. */
    @Test
    public void syncFillsTablesAndStartsPlayer() {
        Status status = new Status("ACTIVE", standIns.playlistUrl());
        Intent player = sync(status);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        UserAuth auth = (UserAuth) player.getSerializableExtra("user_auth");
        assertEquals("demo", auth.getUserInfo().getUsername());
        assertEquals("http://127.0.0.1:" + standIns.playlistPort(), auth.getServerInfo().getBaseUrl());
        assertEquals(status, player.getSerializableExtra("account_status"));
        assertTrue(player.getStringExtra("pin_key").matches("\\d{4}"));
        assertEquals(status.getUrl(), AppPreferences.preferences.getString("user_url", null));
        assertTrue(AppPreferences.preferences.getBoolean("is_logged_in", false));
        assertTrue(AppPreferences.preferences.getBoolean("is_data_loaded", false));

        // each category counts the streams stored for it
        assertEquals(List.of("1:2", "2:2", "3:1"), rows("SELECT categoryId || ':' || streamsCount FROM live_categories"));
        assertEquals(List.of("10:2", "11:2"), rows("SELECT categoryId || ':' || streamsCount FROM vod_categories"));
        assertEquals(List.of("20:2", "21:1"), rows("SELECT categoryId || ':' || streamsCount FROM series_categories"));
        assertEquals(List.of("101", "102", "103", "104", "105"), rows("SELECT id FROM live_streams"));
        assertEquals(List.of("201", "202", "203", "204"), rows("SELECT id FROM vod_streams"));
        assertEquals(List.of("301", "302", "303"), rows("SELECT seriesId FROM series_streams"));
    }

    /** A refused login, a link that is no URL and a server that does not answer: a toast and the activation screen. */
    @Test
    public void failedLoginGoesBackToActivation() {
        // Only the password in the link changes, so the server is reached but refuses the login.
        String refused = standIns.playlistUrl().replace("password=demo-pass", "password=wrong");
        String[][] cases = {{refused, "Login failed"}, {"not a link", "Invalid list link"},
                {"http://127.0.0.1:1/get.php?username=demo&password=demo-pass", null}};
        for (String[] c : cases) {
            ShadowToast.reset();
            Intent next = sync(new Status("ACTIVE", c[0]));
            // The link is the assertion message, so a failure names its case.
            assertEquals(c[0], StartActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, ShadowToast.shownToastCount());
            if (c[1] != null) assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // After all three cases the login flag is still false.
        assertFalse(AppPreferences.preferences.getBoolean("is_logged_in", false));
    }

    /** A later start and a reload of the same list keep favourites, progress and the saved category order. */
    @Test
    public void resyncKeepsFavouritesProgressAndOrder() {
        Status status = new Status("ACTIVE", standIns.playlistUrl());
        sync(status);
        for (String sql : new String[] {"UPDATE live_streams SET isFavorite=1 WHERE id=102",
                "UPDATE vod_streams SET isFavorite=1, lastStopPosition=5000 WHERE id=203",
                "UPDATE series_streams SET isFavorite=1, lastStopPosition=700, lastStopSeason=1, lastStopEpisode=2 WHERE seriesId=302",
                "UPDATE live_categories SET `order`=10-id", "UPDATE vod_categories SET `order`=10-id", "UPDATE series_categories SET `order`=10-id"}) {
            // Marks one favourite per type, adds progress to VOD and series, and sets each
            // category's order to 10 - id, so ids 1, 2 and 3 get orders 9, 8 and 7.
            AppDB.instance.getOpenHelper().getWritableDatabase().execSQL(sql);
        }

        // a later start, then the reload button's (reload_data), each with the answer an active status gives it
        for (Intent start : new Intent[] {new Intent(), new Intent().putExtra("reload_data", true)}) {
            // The activity is only created, not set up; the active status answer is handed
            // straight to LoadingCallback with 0 as its second argument.
            LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, start).get();
            new LoadingCallback(activity, 0).n(callback -> { }, new t6.M_2(Response.success(status)));
            assertEquals(PlayerActivity.class.getName(), Screens.nextStarted(60000).getComponent().getClassName());

            // Only row 102 is still a favourite.
            assertEquals(List.of("102"), rows("SELECT id FROM live_streams WHERE isFavorite=1"));
            // The OR picks up any row that has a flag or progress, so a single result proves no
            // other row gained either.
            assertEquals(List.of("203:5000"), rows("SELECT id || ':' || lastStopPosition FROM vod_streams WHERE isFavorite=1 OR lastStopPosition!=0"));
            assertEquals(List.of("302:700:1:2"), rows("SELECT seriesId || ':' || lastStopPosition || ':' || lastStopSeason || ':' || lastStopEpisode"
                    + " FROM series_streams WHERE isFavorite=1 OR lastStopEpisode!=0"));
            // Read by `order`, these are the values set above (category 3 at 7, 2 at 8, 1 at 9),
            // unchanged by the resync.
            assertEquals(List.of("3:7", "2:8", "1:9"), rows("SELECT categoryId || ':' || `order` FROM live_categories ORDER BY `order`"));
            assertEquals(List.of("11:8", "10:9"), rows("SELECT categoryId || ':' || `order` FROM vod_categories ORDER BY `order`"));
            assertEquals(List.of("21:8", "20:9"), rows("SELECT categoryId || ':' || `order` FROM series_categories ORDER BY `order`"));
        }
    }

    /** Each failed step runs again, with three retries for the whole chain; one more failure gives up. */
    @Test
    public void failedStepsRetriedWithinBudgetThenGivenUp() {
        Status status = new Status("ACTIVE", standIns.playlistUrl());
        // getLiveStreams fails once and getVodCategories twice: three failures in all, exactly the
        // chain's retry budget.
        Map<String, Integer> calls = failing(Map.of("getLiveStreams", 1, "getVodCategories", 2));
        assertEquals(PlayerActivity.class.getName(), sync(status).getComponent().getClassName());
        // getLiveStreams needs 1 failure + 1 success = 2 requests; getSeries never fails, so it
        // needs one; getVodCategories needs 2 failures + 1 success = 3.
        assertEquals(2, (int) calls.get("getLiveStreams"));
        assertEquals(1, (int) calls.get("getSeries"));
        assertEquals(3, (int) calls.get("getVodCategories"));

        Screens.reset();
        ShadowToast.reset();
        // Two failures each: getLiveStreams uses two retries, getSeries' first failure is the
        // third, and its second exceeds the budget, so the chain stops.
        calls = failing(Map.of("getLiveStreams", 2, "getSeries", 2));
        assertEquals(StartActivity.class.getName(), sync(status).getComponent().getClassName());
        assertEquals(3, (int) calls.get("getLiveStreams"));
        assertEquals(2, (int) calls.get("getSeries"));
        // The chain stops before any VOD streams request.
        assertFalse(calls.containsKey("getVodStreams"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(AppPreferences.preferences.getBoolean("is_logged_in", false));
    }

    /** Starts LoadingActivity with the account status and returns the activity it starts next. */
    private static Intent sync(Status status) {
        // setup runs the activity's lifecycle so its start-up logic runs; the next started intent
        // is then awaited for up to 60 s.
        Robolectric.buildActivity(LoadingActivity.class, new Intent().putExtra("account_status", status)).setup();
        return Screens.nextStarted(60000);
    }

    /** The playlist server's API as the app holds it, answering 401 to each call's first n requests; returns the request counts. */
    private Map<String, Integer> failing(Map<String, Integer> failures) {
        // Counts per method name, returned to the caller and read after sync returns.
        Map<String, Integer> calls = new ConcurrentHashMap<>();
        ApiRegistry.apiService = null;
        ApiService real = AppHolder.container.createApi("http://127.0.0.1:" + standIns.playlistPort());
        ApiRegistry.apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class},
                (proxy, method, args) -> {
                    // merge adds 1 and returns the new count, so with a limit of 2 the first and
                    // second requests get 401 and the third reaches the server. Methods absent
                    // from failures have limit 0 and always pass through.
                    if (calls.merge(method.getName(), 1, Integer::sum) <= failures.getOrDefault(method.getName(), 0)) {
                        return Response.error(401, ResponseBody.create("", null));
                    }
                    try {
                        // Reflection wraps the real method's exception in
                        // InvocationTargetException; rethrowing its cause lets the caller see the
                        // original exception.
                        return method.invoke(real, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        return calls;
    }

    private static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        // Each query yields one column; its values are read as strings, in the order the query
        // returns them.
        try (Cursor cursor = AppDB.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0));
        }
        return rows;
    }
}
