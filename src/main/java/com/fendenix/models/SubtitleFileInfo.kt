package com.fendenix.models

import K4.b_2

data class SubtitleFileInfo(
    @b_2("file_name")
    val fileName: String,
    val link: String,
    val message: String,
    val remaining: Int,
    val requests: Int
)
