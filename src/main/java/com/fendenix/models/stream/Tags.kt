/*
 * Holds a stream's handler name and language, with handler_name mapped onto handlerName.
 */
package com.fendenix.models.stream

import com.google.gson.annotations.SerializedName

data class Tags(
    @SerializedName("handler_name")
    val handlerName: String,
    val language: String
)
