package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName as JsonName

data class SeriesSeason(
    @JsonName("air_date") val airDate: String,
    @JsonName("cover") val cover: String,
    @JsonName("cover_big") val coverBig: String,
    @JsonName("episode_count") val episodeCount: Int,
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String,
    @JsonName("overview") val overview: String,
    @JsonName("season_number") val seasonNumber: Int,
) {
    // Season known only by its number and episode count; the number doubles as its name.
    constructor(seasonNumber: Int, episodeCount: Int) : this(
        "", "", "",
        episodeCount, 0, seasonNumber.toString(), "",
        seasonNumber,
    )
}
