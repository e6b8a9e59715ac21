/*
 * Puts loaded streams into the list adapter for the activity's current content type and switches
 * to that type's stream screen. It touches adapters and views, so it is run on the main thread.
 */
package app.player.ui

import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.live.LiveStream

class StreamListUpdater(
    val activity: PlayerActivity,
    val streams: List<Any?>
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Only "live" and "vod" are matched by name, and any other type is treated as series.
        when (activity.currentType) {
            "live" -> {
                activity.liveListAdapter.setStreams(0, streams as List<LiveStream>)
                activity.setScreen(PlayerScreen.LIVE_STREAMS)
            }
            "vod" -> {
                (activity.vodMenuAdapter.items as ArrayList<Any?>).clear()
                (activity.vodMenuAdapter.items as ArrayList<Any?>).addAll(streams)
                // The selection is reset to the first row before notifying, so a position from the
                // previous list is not kept.
                activity.vodMenuAdapter.selectedPosition = 0
                activity.vodMenuAdapter.notifyDataSetChanged()
                activity.setScreen(PlayerScreen.VOD_STREAMS)
            }
            else -> {
                (activity.seriesMenuAdapter.items as ArrayList<Any?>).clear()
                (activity.seriesMenuAdapter.items as ArrayList<Any?>).addAll(streams)
                activity.seriesMenuAdapter.selectedPosition = 0
                activity.seriesMenuAdapter.notifyDataSetChanged()
                activity.setScreen(PlayerScreen.SERIES_STREAMS)
            }
        }
    }
}
