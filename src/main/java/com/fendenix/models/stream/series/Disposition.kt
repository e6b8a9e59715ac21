package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Each flag is an Int, not a Boolean, so callers compare it with zero instead of using it directly
 * as a condition.
 */
data class Disposition(
    @JsonKey("attached_pic") val attachedPic: Int,
    @JsonKey("clean_effects") val cleanEffects: Int,
    @JsonKey("comment") val comment: Int,
    @JsonKey("default") val default: Int,
    @JsonKey("dub") val dub: Int,
    @JsonKey("forced") val forced: Int,
    @JsonKey("hearing_impaired") val hearingImpaired: Int,
    @JsonKey("karaoke") val karaoke: Int,
    @JsonKey("lyrics") val lyrics: Int,
    @JsonKey("original") val original: Int,
    @JsonKey("timed_thumbnails") val timedThumbnails: Int,
    @JsonKey("visual_impaired") val visualImpaired: Int,
)
