/*
 * Gson-mapped descriptive metadata for a series: mostly text fields, plus a list of backdrop paths
 * and a float rating.
 */
package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName

data class SeriesInfo(
    @SerializedName("backdrop_path")
    val backdropPath: List<String>,
    @SerializedName("cast")
    val cast: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("director")
    val director: String,
    @SerializedName("episode_run_time")
    val episodeRunTime: String,
    @SerializedName("genre")
    val genre: String,
    @SerializedName("last_modified")
    val lastModified: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("plot")
    val plot: String,
    @SerializedName("rating")
    val rating: String,
    @SerializedName("rating_5based")
    val rating5Based: Float,
    @SerializedName("releaseDate")
    val releaseDate: String,
    @SerializedName("youtube_trailer")
    val youtubeTrailer: String
)
