package app.player.ui

import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.Category
import com.fendenix.models.stream.live.LiveStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the category of the given live stream together with its streams.
class StreamCategoryLoader(
    val activity: PlayerActivity,
    val stream: LiveStream
) : suspend () -> Unit {

    /**
     * The three DAO reads run in the caller's context; only the layout update moves to Main.
     */
    override suspend fun invoke() {
        //Get all categories asynchronously.
        val liveCategories = PlayerActivity.getCategoryDao(activity).getAll()
        val categoryIndex = Category.getCategoryIndex(liveCategories, stream.getCatId())
        //Get all streams asynchronously.
        val liveStreams: List<LiveStream> =
            PlayerActivity.getStreamDao(activity).getLiveStreamsByCategory(stream.getCatId())
        //Get favoriteStreamCount asynchronously.
        val favoriteStreamCount = PlayerActivity.getStreamDao(activity).countFavoriteLiveStreams()
        withContext(Dispatchers.Main) {
            //Assign to layout in the Main thread.
            UpdateLiveStreamCoroutine(
                activity,
                liveCategories,
                categoryIndex,
                favoriteStreamCount,
                liveStreams,
                stream, null).invoke(this, null)
        }
    }
}
