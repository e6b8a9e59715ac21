/*
 * Serves reads over three stream tables, live, series and vod. It also holds the per-table insert
 * and delete-all statements, built with codes 3, 4 and 5, that the insert callables use. Through
 * the StreamQueries interface it hands out its AppDB, and StreamListInsertCallable casts that
 * interface back to StreamDao to reach the inserters. The favorite count, favorite list and
 * by-category reads go through StreamQueryTask with kinds 0, 1 and 6, while per-category counts go
 * through StreamTaskCallable kind 1. Every read runs through CoroutinesRoom.execute outside a
 * transaction and returns via the Continuation.
 */
package app.db.catalog;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.fendenix.db.AppDB;
import com.fendenix.models.StreamsCountForCategory;
import com.fendenix.models.stream.live.LiveStream;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class StreamDao implements StreamQueries {
    public final DeleteAllStatement clearLiveStreams;
    public final DeleteAllStatement clearSeriesStreams;
    public final DeleteAllStatement clearVodStreams;
    public final EntityInsertStatement liveStreamInserter;
    public final EntityInsertStatement seriesStreamInserter;
    public final EntityInsertStatement vodStreamInserter;
    public final AppDB db;

    public StreamDao(AppDB appDB) {
        this.db = appDB;
        this.liveStreamInserter = new EntityInsertStatement(appDB, 3);
        this.seriesStreamInserter = new EntityInsertStatement(appDB, 4, false);
        this.vodStreamInserter = new EntityInsertStatement(appDB, 5, false);
        this.clearLiveStreams = new DeleteAllStatement(appDB, 3);
        this.clearSeriesStreams = new DeleteAllStatement(appDB, 4);
        this.clearVodStreams = new DeleteAllStatement(appDB, 5);
    }

    @Override
    public final AppDB getDb() {
        return db;
    }

    @Override
    public final Object countFavoriteLiveStreams(Continuation<? super Integer> continuation) {
        // COUNT(id) skips rows whose id is null and returns 0 when no stream is a favorite.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM live_streams WHERE isFavorite=1", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new StreamQueryTask(this, query, 0), continuation);
    }

    @Override
    public final Object getFavoriteLiveStreams(Continuation<? super List<LiveStream>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_streams WHERE isFavorite=1", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new StreamQueryTask(this, query, 1), continuation);
    }

    @Override
    public final Object getLiveStreamsByCategory(String catId, Continuation<? super List<LiveStream>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM live_streams WHERE catId=?", 1);
        // A null catId binds NULL, and catId = NULL never matches in SQL, so the result is empty.
        if (catId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, catId);
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new StreamQueryTask(this, query, 6), continuation);
    }

    @Override
    public final Object getStreamsCountByCategory(String type, Continuation<? super List<StreamsCountForCategory>> continuation) {
        // type must not be null, since equals is called on it. Only exact "vod" and "series" are
        // matched, and any other value, including a different case, counts live streams. Series
        // rows are counted by num, the others by id.
        String sql = type.equals("vod")
                ? "SELECT catId as categoryId, COUNT(id) as streamsCount FROM vod_streams GROUP BY catId"
                : type.equals("series")
                ? "SELECT catId as categoryId, COUNT(num) as streamsCount FROM series_streams GROUP BY catId"
                : "SELECT catId as categoryId, COUNT(id) as streamsCount FROM live_streams GROUP BY catId";
        // The SQL is chosen in code, so no argument is bound, and the empty
        // StreamsCountForCategory array serves as the bind array. The aliases categoryId and
        // streamsCount are the column names kind 1 reads. For example, type "Vod" fails both
        // equals checks and so counts live streams.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new StreamTaskCallable(this, 1, new SimpleSQLiteQuery(sql, new StreamsCountForCategory[0])), continuation);
    }
}
