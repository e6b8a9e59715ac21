/*
 * Describes one movie entry read by Gson; names, dates and ids stay strings as supplied, except
 * the integer stream id.
 */
package com.fendenix.models.stream

import com.google.gson.annotations.SerializedName

/**
 * customSid is typed Any, so Gson returns whatever shape arrives: string, Double, map, list or
 * null.
 */
data class MovieData(
    val added: String,
    val name: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("container_extension")
    val containerExtension: String,
    @SerializedName("custom_sid")
    val customSid: Any,
    @SerializedName("direct_source")
    val directSource: String,
    @SerializedName("stream_id")
    val streamId: Int
)
