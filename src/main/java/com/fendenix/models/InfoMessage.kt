/*
 * Wraps the single string read from the JSON info key.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

data class InfoMessage(
    @SerializedName("info")
    val info: String
)
