package app.player.ui

import app.media.AppFactory
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.SubtitleInfo
import com.fendenix.models.stream.vod.VodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every outcome ends with exactly one UI action on Main: SubtitlesLoadedAction on success,
 * SubtitlesFailedAction otherwise.
 */
class SubtitleLoader(
    val activity: PlayerActivity,
    val stream: VodStream) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            val openSubtitlesApi = AppFactory.getOpenSubtitlesApi()
            val serviceApi = openSubtitlesApi.getServiceApi(
                baseUrl = activity.getLoginInfo().getServerInfo().getBaseUrl())
            val getVodInfoResponse = serviceApi.getVodInfo(
                username = activity.getLoginInfo().getUserInfo().getUsername(),
                password = activity.getLoginInfo().getUserInfo().getPassword(),
                vodId = stream.getId(),
                action = "get_vod_info")
            val vodData = getVodInfoResponse.getData() ?: throw Exception("Error downloading movie info")
            // A missing or non-numeric TMDB id takes the failure path.
            val tmdbId = vodData.getStreamInfo()?.getTmdbId()?.toIntOrNull() ?: throw Exception("Error downloading movie info")
            val subtitlesApi = openSubtitlesApi.getSubtitlesApi()
            val getSubtitlesResponse = subtitlesApi.getSubtitles(
                tmdbId = tmdbId,
                languages = "en,fr,ar,it,de,sp",
                orderBy = "language",
                orderDirection = "asc")
            val subtitlesInfo = getSubtitlesResponse.getData() ?: throw Exception("Error downloading available subtitles")
            // An empty subtitle list counts as a failure, not an empty success.
            if (subtitlesInfo.getSubtitles().size == 0) throw Exception("No available subtitles for this tmbdId=$tmdbId")
            // The list is cleared before refilling so entries from a previous stream never remain.
            // Entries without files are skipped, and only the first file of each is kept.
            activity.subtitles.clear()
            subtitlesInfo.getSubtitles().forEach{ it ->
                if (it.getAttributes().getFiles().isNotEmpty())
                    activity.subtitles.add(SubtitleInfo(
                        lang = it.getAttributes().getLanguage(),
                        fileId = it.getAttributes().getFiles()[0].getFileId()))
            }
            // The list is already cleared here, so this failure leaves it empty.
            if (activity.subtitles.isEmpty()) throw Exception("No available subtitle files for this tmbdId=$tmdbId")
            withContext(Dispatchers.Main) {
                SubtitlesLoadedAction(activity).invoke()
            }
        } catch (e: Exception) {
            // Every exception thrown above, including the ones raised on purpose, is logged and
            // ends here.
            Timber.e(e)
            withContext(Dispatchers.Main) {
                SubtitlesFailedAction(activity).invoke()
            }
        }
    }
}
