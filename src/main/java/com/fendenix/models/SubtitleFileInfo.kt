package com.fendenix.models

import com.google.gson.annotations.SerializedName as b_2

data class SubtitleFileInfo(
    @b_2("file_name")
    val fileName: String,
    val link: String,
    val message: String,
    val remaining: Int,
    val requests: Int
)
