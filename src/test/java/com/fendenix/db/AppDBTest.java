/*
 * Exercises the Room database AppDB under Robolectric. migratesVersion3File writes a version-3
 * file by hand with SQLiteDatabase, opens it through Room so the migrations run, reads the old
 * rows back through the DAOs and compares every table's columns with a fresh database.
 * storesCatalogueAsStreamListActivity runs the clear, insert and update callables through
 * CoroutinesRoom.execute, then checks categories, counts and favourites. await runs suspend calls
 * to their end with runBlocking, and every database opened is recorded so close can shut it after
 * the test.
 */
package com.fendenix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.db.catalog.CategoryDao;
import app.db.catalog.CategoryInsertCallable;
import app.db.catalog.StreamClearCallable;
import app.db.catalog.StreamDao;
import app.db.catalog.StreamListInsertCallable;
import app.db.catalog.StreamQueryTask;
import app.db.catalog.StreamTaskCallable;
import app.db.catalog.CategoryClearCallable;

import com.fendenix.models.StreamsCountForCategory;
import com.fendenix.models.stream.live.LiveCategory;
import com.fendenix.models.stream.live.LiveStream;
import com.fendenix.models.stream.series.SeriesStream;
import com.fendenix.models.stream.vod.VodStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class AppDBTest {
    private final Context context = RuntimeEnvironment.getApplication();
    // Filled by open, so the @After step closes each database even when an assertion failed.
    private final List<AppDB> opened = new ArrayList<>();

    @After
    public void close() {
        for (AppDB db : opened) db.close();
        // Resets the shared AppDB.instance field as well, since a database it holds is closed
        // above.
        AppDB.instance = null;
    }

    @Test
    public void migratesVersion3File() throws InterruptedException {
        // the version-3 schema that SchemaMigration's steps start from
        SQLiteDatabase old = context.openOrCreateDatabase("stream_data", Context.MODE_PRIVATE, null);
        // The three category tables share one shape with no order column; the migrated category
        // reads back with a null order.
        for (String table : new String[] {"live_categories", "vod_categories", "series_categories"}) {
            old.execSQL("CREATE TABLE `" + table + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `name` TEXT, `parentId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)");
        }
        old.execSQL("CREATE TABLE `live_streams` (`id` INTEGER NOT NULL, `num` INTEGER, `epgChannelId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `tvArchiveDuration` INTEGER, `directSource` TEXT, `name` TEXT, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `vod_streams` (`id` INTEGER NOT NULL, `containerExtension` TEXT, `directSource` TEXT, `name` TEXT, `added` TEXT, `catId` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `series_streams` (`num` INTEGER NOT NULL, `id` INTEGER, `seriesId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `name` TEXT, `added` TEXT, `catId` TEXT, `icon` TEXT, PRIMARY KEY(`num`))");
        // Category 7 News holds live stream 11, stored as a favourite, which the favourites query
        // must still find after migration.
        old.execSQL("INSERT INTO live_categories (categoryId, name, parentId, streamsCount) VALUES (?, ?, 0, 1)", new Object[] {"7", "News"});
        old.execSQL("INSERT INTO live_streams (id, name, catId, isFavorite) VALUES (?, ?, ?, 1)", new Object[] {11, "One", "7"});
        // The film and the series get only the columns given here; fields the migrations add must
        // read back at their defaults.
        old.execSQL("INSERT INTO vod_streams (id, name, catId) VALUES (?, ?, ?)", new Object[] {21, "Film", "8"});
        old.execSQL("INSERT INTO series_streams (num, seriesId, name, catId) VALUES (?, ?, ?, ?)", new Object[] {1, 31, "Show", "9"});
        // Version 3 makes Room run its migration steps from 3 when the file is opened under the
        // same name.
        old.setVersion(3);
        old.close();

        AppDB db = open(Room.databaseBuilder(context, AppDB.class, "stream_data").build());
        CategoryDao categoryDao = db.categoryDao();
        StreamDao streamDao = db.streamDao();
        List<LiveCategory> categories = await((scope, c) -> categoryDao.getLiveCategories(c));
        assertEquals("News", categories.get(0).getName());
        assertNull(categories.get(0).getOrder());
        List<LiveStream> favourites = await((scope, c) -> streamDao.getFavoriteLiveStreams(c));
        assertEquals(11, favourites.get(0).getId());
        // select runs raw SQL through StreamQueryTask; the int is the kind this test pairs with
        // vod_streams (3) and series_streams (5).
        VodStream film = ((List<VodStream>) await(select(streamDao, "SELECT * FROM vod_streams", 3))).get(0);
        // Columns added by migration read back as 0 and false on the old row.
        assertEquals(0, film.getLastStopPosition());
        assertFalse(film.isFavorite());
        SeriesStream show = ((List<SeriesStream>) await(select(streamDao, "SELECT * FROM series_streams", 5))).get(0);
        assertEquals(31, show.getSeriesId());
        assertEquals(0, show.getLastStopEpisode());

        // the migrated file ends with the same columns as a new one
        AppDB fresh = open(Room.databaseBuilder(context, AppDB.class, "fresh").build());
        // For each table in TABLES the sorted maps compare type, notnull, default and primary-key
        // position per column name, whatever the column order.
        for (String table : AppDB_Impl.TABLES) assertEquals(columns(fresh, table), columns(db, table));
    }

    @Test
    public void storesCatalogueAsStreamListActivity() throws InterruptedException {
        // getInstance is the path the app itself uses, unlike the named builder above; open
        // records it for closing.
        AppDB db = open(AppDB.Companion.getInstance(context));
        CategoryDao categoryDao = db.categoryDao();
        StreamDao streamDao = db.streamDao();
        // two refreshes: each clears the categories before it writes its own
        for (String name : new String[] {"Old", "News"}) {
            ArrayList<LiveCategory> categories = new ArrayList<>(List.of(new LiveCategory(0, "7", name, 0)));
            // Clear then insert, each in its own write transaction; after the loop only News
            // remains, because the second pass cleared Old.
            await((scope, c) -> CoroutinesRoom.execute(categoryDao.db, true, new CategoryClearCallable(categoryDao, 0), c));
            await((scope, c) -> CoroutinesRoom.execute(categoryDao.db, true, new CategoryInsertCallable(categoryDao, categories, 0), c));
        }
        // Three live streams: two in category 7, one in 8.
        List<LiveStream> streams = List.of(live(1, "7"), live(2, "7"), live(3, "8"));
        await((scope, c) -> CoroutinesRoom.execute(streamDao.db, true, new StreamClearCallable(streamDao, 0), c));
        // Insert, then update stream 2 with its favourite flag set, both as write transactions.
        await((scope, c) -> CoroutinesRoom.execute(streamDao.db, true, new StreamListInsertCallable(streamDao, streams, 2), c));
        LiveStream favourite = streams.get(1);
        favourite.setFavorite(true);
        await((scope, c) -> CoroutinesRoom.execute(streamDao.db, true, new StreamTaskCallable(streamDao, 2, favourite), c));

        List<LiveCategory> categories = await((scope, c) -> categoryDao.getLiveCategories(c));
        assertEquals(1, categories.size());
        assertEquals("News", categories.get(0).getName());
        // Counts are per catId: 7 has 2 streams, 8 has 1; getCount looks a catId up in the list.
        List<StreamsCountForCategory> counts = await((scope, c) -> streamDao.getStreamsCountByCategory("live", c));
        assertEquals(2, StreamsCountForCategory.Companion.getCount(counts, "7"));
        assertEquals(1, StreamsCountForCategory.Companion.getCount(counts, "8"));
        // Only stream 2 was marked favourite.
        assertEquals(1, (int) await((scope, c) -> streamDao.countFavoriteLiveStreams(c)));
        List<LiveStream> inCategory = await((scope, c) -> streamDao.getLiveStreamsByCategory("7", c));
        assertEquals(2, inCategory.size());
    }

    // Records the database for close and returns it, so any builder result can be wrapped.
    private AppDB open(AppDB db) {
        opened.add(db);
        return db;
    }

    private static LiveStream live(long id, String catId) {
        // Only id, name and catId are set; every other field is null.
        return new LiveStream(id, "Channel " + id, null, catId, null, null, null, null, null, null, null);
    }

    private static Function2<CoroutineScope, Continuation, Object> select(StreamDao dao, String sql, int kind) {
        // A read outside a transaction (false) with a fresh CancellationSignal; acquire with 0
        // means the SQL has no bound arguments.
        return (scope, c) -> CoroutinesRoom.execute(dao.db, false, new CancellationSignal(), new StreamQueryTask(dao, RoomSQLiteQuery.acquire(sql, 0), kind), c);
    }

    /** Runs a suspend call (a DAO query or CoroutinesRoom.execute) to its end. */
    private static <T> T await(Function2<CoroutineScope, Continuation, Object> call) throws InterruptedException {
        // runBlocking blocks the test thread until the suspend call returns; the raw Function2
        // cast and the unchecked cast to T let any result type come back.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) call);
    }

    private static Map<String, String> columns(AppDB db, String table) {
        Map<String, String> columns = new TreeMap<>();
        try (Cursor cursor = db.getOpenHelper().getWritableDatabase().query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                // Keyed by name with the rest in one string, so two maps are equal only if every
                // column matches in all these parts.
                columns.put(cursor.getString(1), cursor.getString(2) + " notnull=" + cursor.getInt(3) + " default=" + cursor.getString(4) + " pk=" + cursor.getInt(5));
            }
        }
        return columns;
    }
}
