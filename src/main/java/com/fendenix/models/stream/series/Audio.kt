package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName as JsonKey

data class Audio(
    @JsonKey("avg_frame_rate") val avgFrameRate: String,
    @JsonKey("bit_rate") val bitRate: String,
    @JsonKey("bits_per_sample") val bitsPerSample: Int,
    @JsonKey("channel_layout") val channelLayout: String,
    @JsonKey("channels") val channels: Int,
    @JsonKey("codec_long_name") val codecLongName: String,
    @JsonKey("codec_name") val codecName: String,
    @JsonKey("codec_tag") val codecTag: String,
    @JsonKey("codec_tag_string") val codecTagString: String,
    @JsonKey("codec_time_base") val codecTimeBase: String,
    @JsonKey("codec_type") val codecType: String,
    @JsonKey("disposition") val disposition: Disposition,
    @JsonKey("duration") val duration: String,
    @JsonKey("duration_ts") val durationTs: Int,
    @JsonKey("index") val index: Int,
    @JsonKey("max_bit_rate") val maxBitRate: String,
    @JsonKey("nb_frames") val nbFrames: String,
    @JsonKey("profile") val profile: String,
    @JsonKey("r_frame_rate") val rFrameRate: String,
    @JsonKey("sample_fmt") val sampleFmt: String,
    @JsonKey("sample_rate") val sampleRate: String,
    @JsonKey("start_pts") val startPts: Int,
    @JsonKey("start_time") val startTime: String,
    @JsonKey("tags") val tags: Tags,
    @JsonKey("time_base") val timeBase: String,
)
