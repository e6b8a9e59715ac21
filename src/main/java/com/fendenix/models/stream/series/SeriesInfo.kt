package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only backdropPath is a list and rating5Based a number; all other fields, including rating and
 * run time, stay strings.
 */
data class SeriesInfo(
    @b_2("backdrop_path")
    val backdropPath: List<String>,
    @b_2("cast")
    val cast: String,
    @b_2("category_id")
    val categoryId: String,
    @b_2("cover")
    val cover: String,
    @b_2("director")
    val director: String,
    @b_2("episode_run_time")
    val episodeRunTime: String,
    @b_2("genre")
    val genre: String,
    @b_2("last_modified")
    val lastModified: String,
    @b_2("name")
    val name: String,
    @b_2("plot")
    val plot: String,
    @b_2("rating")
    val rating: String,
    @b_2("rating_5based")
    val rating5Based: Float,
    @b_2("releaseDate")
    val releaseDate: String,
    @b_2("youtube_trailer")
    val youtubeTrailer: String
)
