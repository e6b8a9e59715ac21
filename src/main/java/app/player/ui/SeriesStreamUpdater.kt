/*
 * Writes one SeriesStream through a StreamTaskCallable with code 3, which Room runs inside a
 * transaction on the DAO's database.
 */
package app.player.ui

import androidx.room.CoroutinesRoom
import app.db.catalog.StreamDao as StreamDaoImpl
import app.db.catalog.StreamTaskCallable
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.series.SeriesStream

class SeriesStreamUpdater(
    private val playerActivity: PlayerActivity,
    private val stream: SeriesStream
) {
    suspend fun update() {
        // If getStreamQueries returns a different type, this cast throws a ClassCastException.
        val streamDao = PlayerActivity.getStreamQueries(playerActivity) as StreamDaoImpl
        CoroutinesRoom.execute(streamDao.db, true, StreamTaskCallable(streamDao, 3, stream))
    }
}
