/*
 * Gson-mapped technical details for one episode: bitrate, duration as text and duration in
 * seconds.
 */
package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName

data class EpisodeInfo(
    @SerializedName("bitrate")
    val bitrate: Int,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("duration_secs")
    val durationSecs: Int
)
