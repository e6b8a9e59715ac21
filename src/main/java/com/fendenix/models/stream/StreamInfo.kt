/*
 * Carries descriptive metadata for a stream as Gson reads it; most values stay strings, while
 * bitrate and durationSecs are integers.
 */
package com.fendenix.models.stream

import com.google.gson.annotations.SerializedName

/**
 * duration is text and durationSecs is a whole count of seconds; backdropPath comes from a JSON
 * array, and snake_case keys are mapped explicitly.
 */
data class StreamInfo(
    val bitrate: Int,
    val cast: String,
    val director: String,
    val duration: String,
    val genre: String,
    val mpaa: String,
    val plot: String,
    val rating: String,
    val releasedate: String,
    @SerializedName("tmdb_id")
    val tmdbId: String,
    val year: String,
    @SerializedName("backdrop_path")
    val backdropPath: List<String>,
    @SerializedName("duration_secs")
    val durationSecs: Int,
    @SerializedName("movie_image")
    val movieImage: String,
    @SerializedName("youtube_trailer")
    val youtubeTrailer: String
)
