package app.player.ui

import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.live.LiveStream

class StreamListUpdater(
    val activity: PlayerActivity,
    val streams: List<Any?>
) : suspend () -> Unit {

    /**
     * Any streamType other than "live" or "vod" is treated as series. For "live" the list must
     * hold only LiveStream items, because the cast is unchecked.
     */
    override suspend fun invoke() {
        when (activity.streamType) {
            "live" -> {
                activity.liveStreamAdapter.setStreams(0, streams as List<LiveStream>)
                activity.setFocusArea(FOCUS_AREA.LIVE_STREAMS)
            }
            "vod" -> {
                activity.vodStreamAdapter.items.clear()
                activity.vodStreamAdapter.items.addAll(streams)
                // The selection goes back to the first row before the refresh, so no old position
                // points past the new list.
                activity.vodStreamAdapter.selectedPosition = 0
                activity.vodStreamAdapter.refresh()
                activity.setFocusArea(FOCUS_AREA.VOD_STREAMS)
            }
            else -> {
                activity.seriesStreamAdapter.items.clear()
                activity.seriesStreamAdapter.items.addAll(streams)
                activity.seriesStreamAdapter.selectedPosition = 0
                activity.seriesStreamAdapter.refresh()
                activity.setFocusArea(FOCUS_AREA.SERIES_STREAMS)
            }
        }
    }
}
