/*
 * Reads and prepares writes for three category tables, live, series and vod, on one shared AppDB.
 * The constructor builds one insert statement and one delete-all statement per table, and
 * CategoryInsertCallable later uses the inserters inside a transaction. Each read builds a
 * RoomSQLiteQuery and passes it, with a kind code, to CategoryQuery. CoroutinesRoom.execute runs
 * that as a suspending call, and the result comes back through the Continuation. Kind 0 loads the
 * full live list, and kinds 3, 4 and 5 look up one category by categoryId in live, series and vod.
 */
package app.db.catalog;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.fendenix.db.AppDB;
import com.fendenix.models.stream.Category;
import com.fendenix.models.stream.live.LiveCategory;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class CategoryDao {
    /**
     * Codes 0, 1 and 2 pair these statements with the live, series and vod fields. StreamDao uses
     * 3, 4 and 5 for its stream tables, so the two DAOs never share a code. The live inserter uses
     * the two-argument constructor, while series and vod pass an extra false.
     */
    public final DeleteAllStatement clearLiveCategories;
    public final DeleteAllStatement clearSeriesCategories;
    public final DeleteAllStatement clearVodCategories;
    public final AppDB db;
    public final EntityInsertStatement liveCategoryInserter;
    public final EntityInsertStatement seriesCategoryInserter;
    public final EntityInsertStatement vodCategoryInserter;

    public CategoryDao(AppDB appDB) {
        this.db = appDB;
        this.liveCategoryInserter = new EntityInsertStatement(appDB, 0);
        this.seriesCategoryInserter = new EntityInsertStatement(appDB, 1, false);
        this.vodCategoryInserter = new EntityInsertStatement(appDB, 2, false);
        this.clearLiveCategories = new DeleteAllStatement(appDB, 0);
        this.clearSeriesCategories = new DeleteAllStatement(appDB, 1);
        this.clearVodCategories = new DeleteAllStatement(appDB, 2);
    }

    public final Object getLiveCategories(Continuation<? super List<LiveCategory>> continuation) {
        // Rows are sorted by `order` and then by id, so rows with equal order still come back in a
        // fixed sequence. The false passed to execute runs the read outside a transaction.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_categories AS lc ORDER BY `order` ASC, id ASC", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new CategoryQuery(this, query, 0), continuation);
    }

    /** All live categories, in the same order as getLiveCategories. */
    public final Object getAll(Continuation<? super List<LiveCategory>> continuation) {
        return getLiveCategories(continuation);
    }

    public final Object getLiveCategoriesByCategoryId(String categoryId, Continuation<? super Category> continuation) {
        // The second argument to acquire matches the number of ? placeholders: 0 for the full list,
        // 1 here. A null id goes through bindNull(1) and any other value through bindString(1, ..).
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_categories Where categoryId=?", 1);
        // In SQL, categoryId = NULL is never true, so a null id finds no row.
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new CategoryQuery(this, query, 3), continuation);
    }

    public final Object getSeriesCategoriesByCategoryId(String categoryId, Continuation<? super Category> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM series_categories Where categoryId=?", 1);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new CategoryQuery(this, query, 4), continuation);
    }

    public final Object getVodCategoriesByCategoryId(String categoryId, Continuation<? super Category> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM vod_categories Where categoryId=?", 1);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new CategoryQuery(this, query, 5), continuation);
    }
}
