package com.fendenix.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Holds a single string read from the info key.
 */
data class InfoMessage(
    @JsonName("info")
    val info: String
)
