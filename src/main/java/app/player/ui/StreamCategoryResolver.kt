/*
 * Looks up the category of one stream, choosing the live, VOD or series lookup by the stream's
 * runtime type. It then passes the result to CategoryNameSuspendLambda on the main thread.
 */
package app.player.ui

import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.Stream
import com.fendenix.models.stream.live.LiveStream
import com.fendenix.models.stream.vod.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreamCategoryResolver(
    private val playerActivity: PlayerActivity,
    private val stream: Stream
) {
    suspend fun resolve() {

        val category = if (stream is LiveStream) {
            PlayerActivity.getCategoryDao(playerActivity)
                .getLiveCategoriesByCategoryId(stream.catId)
        } else if (stream is VodStream) {
            PlayerActivity.getCategoryDao(playerActivity)
                .getVodCategoriesByCategoryId(stream.catId)
        } else {
            // Any Stream that is neither live nor VOD is looked up as a series.
            PlayerActivity.getCategoryDao(playerActivity)
                .getSeriesCategoriesByCategoryId(stream.catId)
        }

        // The lookup above runs in the caller's coroutine context, and only this hand-off switches
        // to Main.
        withContext(Dispatchers.Main) {
            CategoryNameSuspendLambda(playerActivity, category, null).invoke(this, null)
        }
    }
}
