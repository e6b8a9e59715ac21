/*
 * Searches the stored live, VOD and series streams by name, once for each type whose checkbox is
 * ticked in the search binding. Each search is a Room query bound to the text and run through
 * StreamQueryTask outside a transaction. Each result gets its category name filled in and is
 * appended to the given list, in live, VOD, series order. Once every search has run, the list is
 * passed to SearchResultsSuspendLambda on the main thread.
 */
package app.player.ui

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.databinding.SearchBinding
import app.db.catalog.StreamDao as StreamDaoImpl
import app.player.databinding.DialogSearchBinding
import app.db.catalog.StreamQueryTask
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.Stream
import com.fendenix.models.stream.live.LiveStream
import com.fendenix.models.stream.series.SeriesStream
import com.fendenix.models.stream.vod.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamSearchFetcher(
    private val binding: SearchBinding,
    private val activity: PlayerActivity,
    private val query: String,
    private val streams: ArrayList<Stream>
) {
    suspend fun fetch() {

        if (binding.liveCheckBox.isChecked) {
            val streamDao = PlayerActivity.getStreamQueries(activity) as StreamDaoImpl
            // The text is bound as a parameter and wrapped in % on the SQL side, so "ab" matches
            // any name containing "ab". Any % or _ the user types still acts as a LIKE wildcard.
            val liveQuery = RoomSQLiteQuery.acquire("SELECT * FROM live_streams WHERE name LIKE '%' || ? || '%'", 1)
            liveQuery.bindString(1, query)
            // false means no transaction. The new CancellationSignal is never cancelled in this
            // code.
            val liveStreams = CoroutinesRoom.execute(
                streamDao.db,
                false,
                CancellationSignal(),
                StreamQueryTask(streamDao, liveQuery, 9)
            ) as List<LiveStream>
            // Each result needs its own category lookup, so the cost grows with the number of
            // matches.
            liveStreams.forEach {
                val liveCategory =
                    PlayerActivity.getCategoryDao(activity).getLiveCategoriesByCategoryId(it.catId)
                // A stream whose category is not found gets an empty name instead of null.
                it.categoryName = liveCategory?.name ?: ""
            }
            // streams is appended to and never cleared, so any entries already in it stay ahead of
            // the new results.
            streams.addAll(liveStreams)
        }

        // Same steps as the live branch, using vod_streams and task code 10.
        if (binding.vodCheckBox.isChecked) {
            val streamDao = PlayerActivity.getStreamQueries(activity) as StreamDaoImpl
            val vodQuery = RoomSQLiteQuery.acquire("SELECT * FROM vod_streams WHERE name LIKE '%' || ? || '%'", 1)
            vodQuery.bindString(1, query)
            val vodStreams = CoroutinesRoom.execute(
                streamDao.db,
                false,
                CancellationSignal(),
                StreamQueryTask(streamDao, vodQuery, 10)
            ) as List<VodStream>
            vodStreams.forEach {
                val vodCategory =
                    PlayerActivity.getCategoryDao(activity).getVodCategoriesByCategoryId(it.catId)
                it.categoryName = vodCategory?.name ?: ""
            }
            streams.addAll(vodStreams)
        }

        // Same steps again, using series_streams and task code 11.
        if (binding.seriesCheckBox.isChecked) {
            val streamDao = PlayerActivity.getStreamQueries(activity) as StreamDaoImpl
            val seriesQuery =
                RoomSQLiteQuery.acquire("SELECT * FROM series_streams WHERE name LIKE '%' || ? || '%'", 1)
            seriesQuery.bindString(1, query)
            val seriesStreams = CoroutinesRoom.execute(
                streamDao.db,
                false,
                CancellationSignal(),
                StreamQueryTask(streamDao, seriesQuery, 11)
            ) as List<SeriesStream>
            seriesStreams.forEach {
                val seriesCategory =
                    PlayerActivity.getCategoryDao(activity).getSeriesCategoriesByCategoryId(it.catId)
                it.categoryName = seriesCategory?.name ?: ""
            }
            streams.addAll(seriesStreams)
        }

        // Hand the collected results back to the UI on the main thread
        withContext(Dispatchers.Main) {
            // If binding is not a DialogSearchBinding, this cast throws.
            SearchResultsSuspendLambda(binding as DialogSearchBinding, activity, streams, null).invoke(this, null)
        }
    }
}
