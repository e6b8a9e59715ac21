/*
 * Declares the Retrofit calls of the playlist server's player API, bound to the base URL that
 * ApiFactory.service passes to AppFactory.createApi. Every call is a GET of player_api.php that
 * carries the account's username and password as query parameters. The list and info calls also
 * send an action string chosen by the caller, and the info calls add an id. The login call returns
 * a c_2 call object instead of suspending. The other calls suspend and return a Retrofit Response,
 * so the caller checks the status and a null body itself; an HTTP error status does not throw.
 */
package app.api

import com.fendenix.models.UserAuth
import com.fendenix.models.stream.live.LiveCategory
import com.fendenix.models.stream.live.LiveStream
import com.fendenix.models.stream.series.SeriesCategory
import com.fendenix.models.stream.series.SeriesData
import com.fendenix.models.stream.VodInfo
import com.fendenix.models.stream.series.SeriesStream
import com.fendenix.models.stream.vod.VodCategory
import com.fendenix.models.stream.vod.VodStream
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import t6.c_2

/**
 * The playlist server's player API: player_api.php with the account's username and password; the
 * action names the list, no action logs in.
 */
interface ApiService {
    /**
     * Sends no action parameter. A null username or password leaves that query parameter out of
     * the URL altogether.
     */
    @GET("player_api.php")
    fun authenticate(@Query("username") username: String?, @Query("password") password: String?): c_2<UserAuth>

    /**
     * The action string is sent as given, so the caller decides which list the server returns; the
     * five list calls below share this shape.
     */
    @GET("player_api.php")
    suspend fun getLiveCategories(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String
    ): Response<ArrayList<LiveCategory>>

    @GET("player_api.php")
    suspend fun getLiveStreams(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String
    ): Response<List<LiveStream>>

    @GET("player_api.php")
    suspend fun getSeriesCategories(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String
    ): Response<ArrayList<SeriesCategory>>

    @GET("player_api.php")
    suspend fun getSeries(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String
    ): Response<List<SeriesStream>>

    @GET("player_api.php")
    suspend fun getVodCategories(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String
    ): Response<ArrayList<VodCategory>>

    @GET("player_api.php")
    suspend fun getVodStreams(
        @Query("username") username: String, @Query("password") password: String, @Query("action") action: String
    ): Response<List<VodStream>>

    /**
     * Adds series_id to the query, where the Long is sent as its decimal text, e.g. 42 becomes
     * series_id=42.
     */
    @GET("player_api.php")
    suspend fun getSeriesInfo(
        @Query("username") username: String, @Query("password") password: String,
        @Query("series_id") seriesId: Long, @Query("action") action: String
    ): Response<SeriesData>

    /**
     * Same as the series call, with the id sent as vod_id.
     */
    @GET("player_api.php")
    suspend fun getVodInfo(
        @Query("username") username: String, @Query("password") password: String,
        @Query("vod_id") vodId: Long, @Query("action") action: String
    ): Response<VodInfo>
}
