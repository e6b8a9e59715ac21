package com.fendenix.models.stream

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is non-null, including the nested disposition and tags, so each mapped key is
 * expected to be present. Rates, bit rates, durations and frame counts stay as text, so callers
 * must parse them. Only bitsPerSample, channels, durationTs, index and startPts arrive as Int.
 */
data class Audio(
    @field:b_2("avg_frame_rate")
    val avgFrameRate: String,
    @field:b_2("bit_rate")
    val bitRate: String,
    @field:b_2("bits_per_sample")
    val bitsPerSample: Int,
    @field:b_2("channel_layout")
    val channelLayout: String,
    @field:b_2("channels")
    val channels: Int,
    @field:b_2("codec_long_name")
    val codecLongName: String,
    @field:b_2("codec_name")
    val codecName: String,
    @field:b_2("codec_tag")
    val codecTag: String,
    @field:b_2("codec_tag_string")
    val codecTagString: String,
    @field:b_2("codec_time_base")
    val codecTimeBase: String,
    @field:b_2("codec_type")
    val codecType: String,
    @field:b_2("disposition")
    val disposition: Disposition,
    @field:b_2("duration")
    val duration: String,
    @field:b_2("duration_ts")
    val durationTs: Int,
    @field:b_2("index")
    val index: Int,
    @field:b_2("max_bit_rate")
    val maxBitRate: String,
    @field:b_2("nb_frames")
    val nbFrames: String,
    @field:b_2("profile")
    val profile: String,
    @field:b_2("r_frame_rate")
    val rFrameRate: String,
    @field:b_2("sample_fmt")
    val sampleFmt: String,
    @field:b_2("sample_rate")
    val sampleRate: String,
    @field:b_2("start_pts")
    val startPts: Int,
    @field:b_2("start_time")
    val startTime: String,
    @field:b_2("tags")
    val tags: Tags,
    @field:b_2("time_base")
    val timeBase: String
)
