package com.fendenix.models.stream.series

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Read from the JSON keys handler_name and language; neither field is nullable.
 */
data class Tags(
    @JsonName("handler_name") val handlerName: String,
    @JsonName("language") val language: String,
)
