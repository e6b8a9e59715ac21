package com.fendenix.models

import K4.b_2

data class Uploader(
    val name: String,
    val rank: String,
    @b_2("uploader_id")
    val uploaderId: Int
)
