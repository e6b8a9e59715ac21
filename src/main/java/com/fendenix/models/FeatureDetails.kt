/*
 * Gson-mapped record of one feature; each snake_case JSON key reaches its camelCase property
 * through SerializedName, while title and year match by name.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

data class FeatureDetails(
    @SerializedName("feature_id")
    val featureId: Int,
    @SerializedName("feature_type")
    val featureType: String,
    @SerializedName("imdb_id")
    val imdbId: Int,
    @SerializedName("movie_name")
    val movieName: String,
    val title: String,
    @SerializedName("tmdb_id")
    val tmdbId: Int,
    val year: Int
)
