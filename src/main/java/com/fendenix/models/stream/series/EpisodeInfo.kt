package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keeps both a display duration string and the same length in whole seconds.
 */
data class EpisodeInfo(
    @b_2("bitrate")
    val bitrate: Int,
    @b_2("duration")
    val duration: String,
    @b_2("duration_secs")
    val durationSecs: Int
)
