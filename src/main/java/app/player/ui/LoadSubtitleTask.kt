/*
 * Resolves a subtitle's download link through the OpenSubtitles API, stores it on the activity and
 * starts loading it on the main thread. Any failure shows a toast instead.
 */
package app.player.ui

import app.media.AppFactory
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.SubtitleFileInfo
import com.fendenix.models.SubtitleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadSubtitleTask(
    private val activity: PlayerActivity,
    private val info: SubtitleInfo
) {

    suspend fun load() {
        try {
            // The fileId selects the file, and the response body carries the link used next.
            val response = AppFactory.instance!!.getOpenSubtitlesApi().getSubtitleFile(info.fileId)
            val body = response.body() as SubtitleFileInfo?
            val link = body?.link
            if (body == null || link == null) {
                throw Exception("Error downloading subtitle info")
            }
            // info is mutated in place and saved as activity.pendingSubtitle before
            // LoadSubtitleCoroutine runs, so the activity holds it with its link already set.
            info.link = link
            activity.pendingSubtitle = info
            withContext(Dispatchers.Main) {
                LoadSubtitleCoroutine(activity, info, null).invoke(this, null)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ShowToastSuspendLambda(activity, null).invoke(this, null)
            }
        }
    }
}
