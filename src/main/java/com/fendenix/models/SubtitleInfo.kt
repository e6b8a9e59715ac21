/*
 * Pairs a subtitle language with a file id; link is mutable and starts null.
 */
package com.fendenix.models

data class SubtitleInfo(
    val language: String,
    val fileId: Int,
    var link: String? = null
)
