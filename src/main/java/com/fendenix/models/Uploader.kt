package com.fendenix.models

import com.google.gson.annotations.SerializedName as b_2

data class Uploader(
    val name: String,
    val rank: String,
    @b_2("uploader_id")
    val uploaderId: Int
)
