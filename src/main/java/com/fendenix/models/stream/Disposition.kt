/*
 * Holds a stream's disposition flags as integers read by Gson, with @SerializedName mapping
 * snake_case JSON keys onto the camelCase properties.
 */
package com.fendenix.models.stream

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without calling the constructor, so any key missing from the JSON leaves its
 * Int at zero.
 */
data class Disposition(
    @SerializedName("attached_pic")
    val attachedPic: Int,
    @SerializedName("clean_effects")
    val cleanEffects: Int,
    val comment: Int,
    val default: Int,
    val dub: Int,
    val forced: Int,
    @SerializedName("hearing_impaired")
    val hearingImpaired: Int,
    val karaoke: Int,
    val lyrics: Int,
    val original: Int,
    @SerializedName("timed_thumbnails")
    val timedThumbnails: Int,
    @SerializedName("visual_impaired")
    val visualImpaired: Int
)
