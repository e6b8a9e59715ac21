/*
 * Holds one video stream's description as Gson deserializes it from a JSON object. The
 * @SerializedName annotations map snake_case keys to camelCase properties, while unannotated
 * properties are matched by their own names. The nested Disposition and Tags objects are decoded
 * into their own types.
 */
package com.fendenix.models.stream

import com.google.gson.annotations.SerializedName

/**
 * Frame rates, aspect ratios, time bases, bit rate and frame count stay as the strings from the
 * JSON, so callers must parse them. The class has no no-argument constructor, so Gson fills the
 * fields reflectively, and a key missing from the input can leave a non-null property holding null
 * at runtime.
 */
data class Video(
        val disposition: Disposition,
        val duration: String,
        val height: Int,
        val width: Int,
        val index: Int,
        val level: Int,
        val refs: Int,
        val tags: Tags,
        val profile: String,
        @SerializedName("avg_frame_rate") val avgFrameRate: String,
        @SerializedName("bit_rate") val bitRate: String,
        @SerializedName("bits_per_raw_sample") val bitsPerRawSample: String,
        @SerializedName("chroma_location") val chromaLocation: String,
        @SerializedName("codec_long_name") val codecLongName: String,
        @SerializedName("codec_name") val codecName: String,
        @SerializedName("codec_tag") val codecTag: String,
        @SerializedName("codec_tag_string") val codecTagString: String,
        @SerializedName("codec_time_base") val codecTimeBase: String,
        @SerializedName("codec_type") val codecType: String,
        @SerializedName("coded_height") val codedHeight: Int,
        @SerializedName("coded_width") val codedWidth: Int,
        @SerializedName("display_aspect_ratio") val displayAspectRatio: String,
        @SerializedName("duration_ts") val durationTs: Int,
        @SerializedName("has_b_frames") val hasBFrames: Int,
        @SerializedName("is_avc") val isAvc: String,
        @SerializedName("nal_length_size") val nalLengthSize: String,
        @SerializedName("nb_frames") val nbFrames: String,
        @SerializedName("pix_fmt") val pixFmt: String,
        @SerializedName("r_frame_rate") val rFrameRate: String,
        @SerializedName("sample_aspect_ratio") val sampleAspectRatio: String,
        @SerializedName("start_pts") val startPts: Int,
        @SerializedName("start_time") val startTime: String,
        @SerializedName("time_base") val timeBase: String
)
