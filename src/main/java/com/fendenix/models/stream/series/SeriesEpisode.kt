/*
 * Gson-mapped episode record that also builds its playback URL and reads resume state from a
 * SeriesStream; getLastStopPosition relies on isLastWatched to decide whether the saved position
 * applies.
 */
package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName
import android.content.Context
import com.fendenix.models.UserAuth

data class SeriesEpisode(
    @SerializedName("added")
    val added: String,
    @SerializedName("container_extension")
    val containerExtension: String,
    @SerializedName("custom_sid")
    val customSId: String,
    @SerializedName("direct_source")
    val directSource: String,
    @SerializedName("episode_num")
    val episodeNum: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("season")
    val season: Int,
    @SerializedName("title")
    val title: String,

    var cover: String?
){
    /**
     * Joins base URL, username, password, id and extension, e.g. id 42 with extension mkv gives
     * {baseUrl}/series/{user}/{pass}/42.mkv.
     */
    fun getStreamUri(context: Context, userAuth: UserAuth): String {
        val serverInfo = userAuth.serverInfo
        val userInfo = userAuth.userInfo
        return "${serverInfo.baseUrl}/series/${userInfo.username}/${userInfo.password}/${id}.$containerExtension"
    }

    /**
     * A null stream means no saved progress; both season and episode number must equal the
     * stream's last stop.
     */
    fun isLastWatched(stream: SeriesStream?): Boolean{
        if (stream == null) return false
        return (episodeNum == stream.lastStopEpisode && season == stream.lastStopSeason)
    }

    /**
     * Gives the saved position only for the last-watched episode, otherwise 0.
     */
    fun getLastStopPosition(stream: SeriesStream?): Long{
        return if (isLastWatched(stream) && stream != null) stream.lastStopPosition else 0
    }
}
