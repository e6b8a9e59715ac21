package app.player.ui

import app.update.AppPreferences
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.live.LiveStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveStartupLoader(
    val activity: PlayerActivity
) : suspend () -> Unit {
    override suspend fun invoke() {
        //Get all categories asynchronously.
        val liveCategories = PlayerActivity.getCategoryDao(activity).getAll()
        //Get saved stream index.
        val sharedPref = AppPreferences.preferences
        // The saved stream index is passed on as stored, with no range check here.
        val streamIndex = sharedPref.getInt(
            "saved_stream_index",
            0)
        // categoryIndex is one-based into liveCategories, and 0 stands for favorites; the default
        // of 1 picks the first category.
        var categoryIndex = sharedPref.getInt(
            "saved_category_index",
            1)
        //If the category index is more than the count of categories, then get the first category,
        //or the favorites when there is none.
        if (categoryIndex > liveCategories.size)
            categoryIndex = if (liveCategories.isEmpty()) 0 else 1
        //Get all streams asynchronously.
        val liveStreams: List<LiveStream> =
            if (categoryIndex != 0)
                PlayerActivity.getStreamDao(activity).getLiveStreamsByCategory(liveCategories[categoryIndex-1].getCategoryId())
            else
                PlayerActivity.getStreamDao(activity).getFavoriteLiveStreams()
        //Get favoriteStreamCount asynchronously.
        val favoriteStreamCount = PlayerActivity.getStreamDao(activity).countFavoriteLiveStreams()
        withContext(Dispatchers.Main) {
            //Assign to layout in the Main thread.
            SelectStreamCoroutine(
                liveCategories,
                liveStreams,
                activity,
                categoryIndex,
                favoriteStreamCount,
                streamIndex, null).invoke(this, null)
        }
    }
}
