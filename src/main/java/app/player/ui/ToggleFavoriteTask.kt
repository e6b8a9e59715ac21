/*
 * Flips a stream's favourite flag, adjusts the count on the first category in the player's list,
 * shows a toast on the main thread and then writes the stream to Room in a transaction. The flag
 * and count change in memory first, so the toast and the list show the new state before the
 * database write completes.
 */
package app.player.ui

import androidx.room.CoroutinesRoom
import app.db.catalog.StreamDao
import app.db.catalog.StreamTaskCallable
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.Category
import com.fendenix.models.stream.Stream
import com.fendenix.models.stream.live.LiveStream
import com.fendenix.models.stream.series.SeriesStream
import com.fendenix.models.stream.vod.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ToggleFavoriteTask(
    private val activity: PlayerActivity,
    private val stream: Stream
) {

    suspend fun toggle() {
        if (stream.isFavorite) {
            stream.isFavorite = false
            // The adapter's item at position 0 is cast to Category, and its streamsCount moves by
            // one in step with the flag. notifyItemChanged(0) redraws only that row. For example,
            // a count of 5 drops to 4 when a favourite is cleared.
            val cat = activity.categoryAdapter.items[0] as Category
            cat.streamsCount--
            activity.categoryAdapter.notifyItemChanged(0)
        } else {
            stream.isFavorite = true
            val cat = activity.categoryAdapter.items[0] as Category
            cat.streamsCount++
            activity.categoryAdapter.notifyItemChanged(0)
        }

        withContext(Dispatchers.Main) {
            FavoriteToastCoroutine(activity, stream, null).invoke(this, null)
        }

        // Persist the new favourite state in a transaction
        when (stream) {
            is LiveStream -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDao
                CoroutinesRoom.execute(dao.db, true, StreamTaskCallable(dao, 2, stream))
            }

            is VodStream -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDao
                CoroutinesRoom.execute(dao.db, true, StreamTaskCallable(dao, 0, stream))
            }

            is SeriesStream -> {
                val dao = PlayerActivity.getStreamDao(activity) as StreamDao
                CoroutinesRoom.execute(dao.db, true, StreamTaskCallable(dao, 3, stream))
            }
        }
    }
}
