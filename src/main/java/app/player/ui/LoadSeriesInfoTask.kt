/*
 * Fetches series details for one stream from the server and hands them to LoadSeriesCoroutine on
 * the main thread. Any failure is logged and replaced by an empty SeriesData, so the coroutine
 * runs in every case.
 */
package app.player.ui

import app.media.AppFactory
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.Stream
import com.fendenix.models.stream.series.SeriesData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LoadSeriesInfoTask(
    private val activity: PlayerActivity,
    private val stream: Stream
) {

    suspend fun load() {
        // Each of these failures ends in the catch below: a null AppFactory instance, a network
        // error, a non-success status or a null body.
        val result: SeriesData = try {
            val response = AppFactory.instance!!
                .createApi(activity.userAuth.serverInfo.baseUrl)
                .getSeriesInfo(
                    activity.userAuth.userInfo.username,
                    activity.userAuth.userInfo.password,
                    stream.primaryId,
                    "get_series_info"
                )
            // The body is read as nullable so that a missing payload is caught by the check below.
            val body = response.body() as SeriesData?
            if (!response.isSuccessful || body == null) {
                throw RuntimeException("Server response failed or null")
            }
            body
        } catch (e: Exception) {
            Timber.e(message = null)
            SeriesData()
        }

        withContext(Dispatchers.Main) {
            LoadSeriesCoroutine(activity, stream, result, null).invoke(this, null)
        }
    }
}
