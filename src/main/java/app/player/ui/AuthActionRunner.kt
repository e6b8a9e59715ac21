/*
 * Runs one refresh call on a StreamListActivity with the stored UserAuth. Codes 0 to 4 select the
 * live streams, live categories, VOD streams, VOD categories or series streams refresh.
 */
package app.player.ui

import com.fendenix.models.UserAuth

class AuthActionRunner(
    private val streamListActivity: StreamListActivity,
    private val userAuth: UserAuth,
    private val refreshKind: Int
) {
    // refreshKind selects which list gets refreshed
    suspend fun run() {
        when (refreshKind) {
            0 -> {
                streamListActivity.refreshLiveStreams(userAuth)
            }
            1 -> {
                streamListActivity.refreshLiveCategories(userAuth)
            }
            2 -> {
                streamListActivity.refreshVodStreams(userAuth)
            }
            3 -> {
                streamListActivity.refreshVodCategories(userAuth)
            }
            4 -> {
                streamListActivity.refreshSeriesStreams(userAuth)
            }
            else -> {
                // Any other value, including a negative one, ends up here and refreshes the series
                // categories.
                streamListActivity.refreshSeriesCategories(userAuth)
            }
        }
    }

}
