/*
 * Link model: url, label, and an image address read from img_url.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

data class RelatedLink(
    @SerializedName("img_url")
    val imgUrl: String,
    val label: String,
    val url: String
)
