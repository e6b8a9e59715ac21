/*
 * Holds the disposition object nested inside Audio. Gson maps each snake_case JSON key to its
 * property through @SerializedName.
 */
package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName

/**
 * Every property is an Int rather than a Boolean, so a caller tests a setting by comparing
 * numbers, for example default == 1.
 */
data class Disposition(
    @SerializedName("attached_pic") val attachedPic: Int,
    @SerializedName("clean_effects") val cleanEffects: Int,
    @SerializedName("comment") val comment: Int,
    @SerializedName("default") val default: Int,
    @SerializedName("dub") val dub: Int,
    @SerializedName("forced") val forced: Int,
    @SerializedName("hearing_impaired") val hearingImpaired: Int,
    @SerializedName("karaoke") val karaoke: Int,
    @SerializedName("lyrics") val lyrics: Int,
    @SerializedName("original") val original: Int,
    @SerializedName("timed_thumbnails") val timedThumbnails: Int,
    @SerializedName("visual_impaired") val visualImpaired: Int,
)
