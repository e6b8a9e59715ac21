/*
 * Gson maps one subtitle file response here; only file_name is renamed, to fileName.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

data class SubtitleFileInfo(
    @SerializedName("file_name")
    val fileName: String,
    val link: String,
    val message: String,
    val remaining: Int,
    val requests: Int
)
