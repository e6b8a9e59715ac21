/*
 * Holds a handler name and language, filled by Gson from snake_case JSON keys.
 */
package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName

data class Tags(
    @SerializedName("handler_name") val handlerName: String,
    @SerializedName("language") val language: String,
)
