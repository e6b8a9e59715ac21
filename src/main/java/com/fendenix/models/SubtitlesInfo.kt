/*
 * Gson maps one page of a paged subtitle listing here: page position and size, total counts, and
 * the data array as subtitles.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

data class SubtitlesInfo(
    val page: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
    @SerializedName("data")
    val subtitles: List<Subtitle>
)
