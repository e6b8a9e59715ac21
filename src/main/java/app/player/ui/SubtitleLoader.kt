/*
 * Finds subtitles for a movie in two requests. The server's get_vod_info call supplies the TMDB
 * id, which is then sent to the OpenSubtitles API with six language codes, ordered by language.
 * Each accepted entry becomes a language and file id pair in activity.subtitles. Every failed step
 * throws an exception, so a single catch handles all failures in the same way.
 */
package app.player.ui

import app.media.AppFactory
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.SubtitleInfo
import com.fendenix.models.stream.vod.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every outcome ends with exactly one UI action on Main: SubtitlesReadyCoroutine on success,
 * SubtitlesFailedCoroutine otherwise.
 */
class SubtitleLoader(
    val activity: PlayerActivity,
    val stream: VodStream) : suspend () -> Unit {
    override suspend fun invoke() {
        // The list is cleared before anything is fetched so entries from a previous stream never remain,
        // whichever way this search ends.
        activity.subtitles.clear()
        try {
            // A missing AppFactory instance throws here and is handled by the catch like any other
            // failure.
            val appFactory = AppFactory.instance!!
            val serviceApi = appFactory.createApi(
                url = activity.userAuth.serverInfo.baseUrl)
            val getVodInfoResponse = serviceApi.getVodInfo(
                username = activity.userAuth.userInfo.username,
                password = activity.userAuth.userInfo.password,
                vodId = stream.getId(),
                action = "get_vod_info")
            val vodData = getVodInfoResponse.body() ?: throw Exception("Error downloading movie info")
            // Missing stream info, a missing id, or an id that is not a number, such as "abc",
            // gives null here and ends the search.
            val tmdbId = vodData.getStreamInfo()?.tmdbId?.toIntOrNull() ?: throw Exception("Error downloading movie info")
            val subtitlesApi = appFactory.getOpenSubtitlesApi()
            val getSubtitlesResponse = subtitlesApi.getSubtitles(
                tmdbId = tmdbId,
                languages = "en,fr,ar,it,de,es",
                orderBy = "language",
                orderDirection = "asc")
            val subtitlesInfo = getSubtitlesResponse.body() ?: throw Exception("Error downloading available subtitles")
            if (subtitlesInfo.subtitles.size == 0) throw Exception("No available subtitles for this tmbdId=$tmdbId")
            // Entries without files are skipped, and only the first file of each is kept.
            subtitlesInfo.subtitles.forEach{ it ->
                if (it.attributes.files.isNotEmpty())
                    activity.subtitles.add(SubtitleInfo(
                        language = it.attributes.language,
                        fileId = it.attributes.files[0].fileId))
            }
            // This second check is needed because a non-empty reply can still hold only entries
            // without files.
            if (activity.subtitles.isEmpty()) throw Exception("No available subtitle files for this tmbdId=$tmdbId")
            withContext(Dispatchers.Main) {
                SubtitlesReadyCoroutine(activity, null).invoke(this, null)
            }
        } catch (e: Exception) {
            Timber.e(e)
            withContext(Dispatchers.Main) {
                SubtitlesFailedCoroutine(activity, null).invoke(this, null)
            }
        }
    }
}
