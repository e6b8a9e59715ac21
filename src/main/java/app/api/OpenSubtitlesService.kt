package app.api

import com.fendenix.models.SubtitleFileInfo
import com.fendenix.models.SubtitlesInfo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The subtitles API: subtitles found by a film's TMDB id, and the download link of a subtitle file. */
interface OpenSubtitlesService {
    @GET("subtitles")
    suspend fun getSubtitles(
        @Query("tmdb_id") tmdbId: Int,
        @Query("languages") languages: String,
        @Query("order_by") orderBy: String,
        @Query("order_direction") orderDirection: String
    ): Response<SubtitlesInfo>

    @FormUrlEncoded
    @POST("download")
    suspend fun getSubtitleFile(@Field("file_id") fileId: Int): Response<SubtitleFileInfo>
}
