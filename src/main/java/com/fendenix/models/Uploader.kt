/*
 * Gson maps an uploader's name, rank and uploader_id key into this class.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

data class Uploader(
    val name: String,
    val rank: String,
    @SerializedName("uploader_id")
    val uploaderId: Int
)
