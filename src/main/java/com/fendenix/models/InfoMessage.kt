package com.fendenix.models

import json.JsonName

/**
 * Holds a single string read from the info key.
 */
data class InfoMessage(
    @JsonName("info")
    val info: String
)
