package com.fendenix.models

import com.google.gson.annotations.SerializedName as b_2

data class SubtitlesInfo(
    val page: Int,
    @b_2("per_page")
    val perPage: Int,
    @b_2("total_count")
    val totalCount: Int,
    @b_2("total_pages")
    val totalPages: Int,
    @b_2("data")
    val subtitles: List<Subtitle>
)
