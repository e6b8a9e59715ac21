/*
 * Names one file of a subtitle, with JSON keys mapped through Gson annotations.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

data class SubtitleFile(
    @SerializedName("cd_number") val cdNumber: Int,
    @SerializedName("file_id") val fileId: Int,
    @SerializedName("file_name") val fileName: String
)
