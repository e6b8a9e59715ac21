package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName as b_2

data class SeriesData(
    @b_2("seasons")
    var seasons: List<SeriesSeason>,
    @b_2("info")
    var info: SeriesInfo?,
    @b_2("episodes")
    var episodes: Map<String, List<SeriesEpisode>>
){
    /**
     * The no-argument form starts with no seasons, no info and no episodes.
     */
    constructor() : this(listOf(), null, emptyMap())
}
