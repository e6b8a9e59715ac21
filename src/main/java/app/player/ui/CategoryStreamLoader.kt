/*
 * Loads and shows the stream list for one category. The activity's current content type and the
 * category's favorite or still-watching flag pick one query, which runs inside this suspend call,
 * and the resulting list is handed to StreamListUpdater on the main thread. The vod and series
 * branches build raw Room queries and run them through CoroutinesRoom.execute against the DAO's
 * database, while the live branches call DAO methods directly.
 */
package app.player.ui

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.catalog.StreamDao as StreamDaoImpl
import app.db.catalog.StreamQueryTask as StreamQueryCallable
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryStreamLoader(
    val activity: PlayerActivity,
    val category: Category
) : suspend () -> Unit {

    /**
     * The when checks branches from top to bottom, so a vod or series category that is both
     * favorite and still-watching gets the favorites query. Any type other than vod or series
     * reaches the live branches: a "live" type with a plain category ends in the else branch and
     * queries live streams by its category id.
     */
    override suspend fun invoke() {
        //Load the category's streams from the database
        val streams: List<Any?> = when {
            activity.currentType == "vod" &&
                    category.isFavorite() -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDaoImpl
                // The argument count passed to acquire is 0 because this SQL has no placeholders,
                // and it must match the number of ? marks.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM vod_streams WHERE isFavorite=1", 0)
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StreamQueryCallable(dao, query, 3)) as List<Any?>
            }
            activity.currentType == "vod" &&
                    category.isStillWatching() -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDaoImpl
                // Still watching means a saved stop position other than zero, so movies never
                // stopped partway are left out.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM vod_streams WHERE lastStopPosition!=0", 0)
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StreamQueryCallable(dao, query, 12)) as List<Any?>
            }
            activity.currentType == "vod" -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDaoImpl
                val categoryId = category.getCategoryId()
                val query = RoomSQLiteQuery.acquire("SELECT * FROM vod_streams WHERE catId=?", 1)
                // A null id is bound as NULL, and because catId=NULL is never true in SQL, the
                // query then returns an empty list instead of failing.
                if (categoryId == null) query.bindNull(1) else query.bindString(1, categoryId)
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StreamQueryCallable(dao, query, 7)) as List<Any?>
            }
            activity.currentType == "series" &&
                    category.isFavorite() -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDaoImpl
                val query = RoomSQLiteQuery.acquire("SELECT * FROM series_streams WHERE isFavorite=1", 0)
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StreamQueryCallable(dao, query, 5)) as List<Any?>
            }
            activity.currentType == "series" &&
                    category.isStillWatching() -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDaoImpl
                // Series track progress by lastStopEpisode instead of a stop position.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM series_streams WHERE lastStopEpisode!=0", 0)
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StreamQueryCallable(dao, query, 14)) as List<Any?>
            }
            activity.currentType == "series" -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDaoImpl
                val categoryId = category.getCategoryId()
                val query = RoomSQLiteQuery.acquire("SELECT * FROM series_streams WHERE catId=?", 1)
                if (categoryId == null) query.bindNull(1) else query.bindString(1, categoryId)
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), StreamQueryCallable(dao, query, 8)) as List<Any?>
            }
            activity.currentType == "live" &&
                    category.isFavorite() ->
                PlayerActivity.getStreamDao(activity).getFavoriteLiveStreams()
            else ->
                PlayerActivity.getStreamDao(activity).getLiveStreamsByCategory(category.getCategoryId())
        }
        // The list is passed on inside Main because StreamListUpdater changes adapters and
        // switches screens.
        withContext(Dispatchers.Main) {
            //Update stream list
            StreamListUpdater(activity, streams).invoke()
        }
    }
}
