package com.fendenix.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * imdbId and tmdbId are Int, so those keys must hold whole numbers.
 */
data class FeatureDetails(
    @JsonName("feature_id")
    val featureId: Int,
    @JsonName("feature_type")
    val featureType: String,
    @JsonName("imdb_id")
    val imdbId: Int,
    @JsonName("movie_name")
    val movieName: String,
    val title: String,
    @JsonName("tmdb_id")
    val tmdbId: Int,
    val year: Int
)
