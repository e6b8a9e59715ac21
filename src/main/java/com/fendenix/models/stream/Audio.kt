/*
 * Describes one audio stream's codec, sampling, timing and bit-rate details as Gson reads them
 * from JSON. Each snake_case key is bound to a property through SerializedName, and the nested
 * disposition and tags objects are parsed into Disposition and Tags the same way.
 */
package com.fendenix.models.stream

import com.google.gson.annotations.SerializedName

/**
 * Bit rates, sample rate, duration and frame count are kept as strings and need parsing before
 * arithmetic, while index, channels, bitsPerSample, durationTs and startPts are Ints. Gson fills
 * fields reflectively, so a missing key can leave a non-null property holding null.
 */
data class Audio(
    @field:SerializedName("avg_frame_rate")
    val avgFrameRate: String,
    @field:SerializedName("bit_rate")
    val bitRate: String,
    @field:SerializedName("bits_per_sample")
    val bitsPerSample: Int,
    @field:SerializedName("channel_layout")
    val channelLayout: String,
    @field:SerializedName("channels")
    val channels: Int,
    @field:SerializedName("codec_long_name")
    val codecLongName: String,
    @field:SerializedName("codec_name")
    val codecName: String,
    @field:SerializedName("codec_tag")
    val codecTag: String,
    @field:SerializedName("codec_tag_string")
    val codecTagString: String,
    @field:SerializedName("codec_time_base")
    val codecTimeBase: String,
    @field:SerializedName("codec_type")
    val codecType: String,
    @field:SerializedName("disposition")
    val disposition: Disposition,
    @field:SerializedName("duration")
    val duration: String,
    @field:SerializedName("duration_ts")
    val durationTs: Int,
    @field:SerializedName("index")
    val index: Int,
    @field:SerializedName("max_bit_rate")
    val maxBitRate: String,
    @field:SerializedName("nb_frames")
    val nbFrames: String,
    @field:SerializedName("profile")
    val profile: String,
    @field:SerializedName("r_frame_rate")
    val rFrameRate: String,
    @field:SerializedName("sample_fmt")
    val sampleFmt: String,
    @field:SerializedName("sample_rate")
    val sampleRate: String,
    @field:SerializedName("start_pts")
    val startPts: Int,
    @field:SerializedName("start_time")
    val startTime: String,
    @field:SerializedName("tags")
    val tags: Tags,
    @field:SerializedName("time_base")
    val timeBase: String
)
