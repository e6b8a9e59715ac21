/*
 * Combines a subtitle's id and type with its attribute details.
 */
package com.fendenix.models

data class Subtitle(val attributes: SubtitleAttributes, val id: String, val type: String)
