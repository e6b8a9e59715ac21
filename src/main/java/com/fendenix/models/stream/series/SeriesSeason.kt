package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName

data class SeriesSeason(
    @SerializedName("air_date") val airDate: String,
    @SerializedName("cover") val cover: String,
    @SerializedName("cover_big") val coverBig: String,
    @SerializedName("episode_count") val episodeCount: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("overview") val overview: String,
    @SerializedName("season_number") val seasonNumber: Int,
) {
    // Season known only by its number and episode count; the number doubles as its name.
    constructor(seasonNumber: Int, episodeCount: Int) : this(
        "", "", "",
        episodeCount, 0, seasonNumber.toString(), "",
        seasonNumber,
    )
}
