package app.player.ui

import D1.e_2
import app.db.catalog.StreamDao as StreamDaoImpl
import app.db.catalog.StreamTaskCallable
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.vod.VodStream

class VodStreamUpdater(
    private val playerActivity: PlayerActivity,
    private val stream: VodStream
) {
    /**
     * Nothing here changes dispatcher, so the database write runs wherever the caller's coroutine
     * runs.
     */
    suspend fun update() {
        val streamDao = PlayerActivity.getStreamQueries(playerActivity) as StreamDaoImpl
        e_2.b(streamDao.db, StreamTaskCallable(streamDao, 0, stream))
    }
}
