package com.fendenix.models.stream

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null with no default, so every value must be supplied. Rates and time bases
 * stay strings: a rate such as "30000/1001" must be split and divided by the caller to get about
 * 29.97. Bit rate and frame count are strings too, unlike the integer dimensions.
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
        @b_2("avg_frame_rate") val avgFrameRate: String,
        @b_2("bit_rate") val bitRate: String,
        @b_2("bits_per_raw_sample") val bitsPerRawSample: String,
        @b_2("chroma_location") val chromaLocation: String,
        @b_2("codec_long_name") val codecLongName: String,
        @b_2("codec_name") val codecName: String,
        @b_2("codec_tag") val codecTag: String,
        @b_2("codec_tag_string") val codecTagString: String,
        @b_2("codec_time_base") val codecTimeBase: String,
        @b_2("codec_type") val codecType: String,
        @b_2("coded_height") val codedHeight: Int,
        @b_2("coded_width") val codedWidth: Int,
        @b_2("display_aspect_ratio") val displayAspectRatio: String,
        @b_2("duration_ts") val durationTs: Int,
        @b_2("has_b_frames") val hasBFrames: Int,
        @b_2("is_avc") val isAvc: String,
        @b_2("nal_length_size") val nalLengthSize: String,
        @b_2("nb_frames") val nbFrames: String,
        @b_2("pix_fmt") val pixFmt: String,
        @b_2("r_frame_rate") val rFrameRate: String,
        @b_2("sample_aspect_ratio") val sampleAspectRatio: String,
        @b_2("start_pts") val startPts: Int,
        @b_2("start_time") val startTime: String,
        @b_2("time_base") val timeBase: String
)
