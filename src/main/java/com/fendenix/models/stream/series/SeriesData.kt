/*
 * Gson-mapped series payload of seasons, optional series info and episode lists keyed by string;
 * the no-argument constructor gives an empty instance with null info.
 */
package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName

data class SeriesData(
    @SerializedName("seasons")
    var seasons: List<SeriesSeason>,
    @SerializedName("info")
    var info: SeriesInfo?,
    @SerializedName("episodes")
    var episodes: Map<String, List<SeriesEpisode>>
){
    constructor() : this(listOf(), null, emptyMap())
}
