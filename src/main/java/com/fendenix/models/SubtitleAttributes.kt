/*
 * Describes one subtitle's metadata as read by Gson. @SerializedName maps snake_case JSON keys
 * onto camelCase properties, while unannotated properties must match their JSON key exactly. Files
 * lists the downloadable files, and uploader, featureDetails and relatedLinks nest further model
 * types.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these non-null properties reflectively, so a key missing from the JSON can leave one
 * null despite its type.
 */
data class SubtitleAttributes(
    val hd: Boolean,
    val comments: String,
    val fps: Double,
    val ratings: Double,
    val release: String,
    val language: String,
    val files: List<SubtitleFile>,
    val uploader: Uploader,
    val url: String,
    val votes: Int,
    @SerializedName("ai_translated") val aiTranslated: Boolean,
    @SerializedName("download_count") val downloadCount: Int,
    @SerializedName("feature_details") val featureDetails: FeatureDetails,
    @SerializedName("foreign_parts_only") val foreignPartsOnly: Boolean,
    @SerializedName("from_trusted") val fromTrusted: Boolean,
    @SerializedName("hearing_impaired") val hearingImpaired: Boolean,
    @SerializedName("legacy_subtitle_id") val legacySubtitleId: Int,
    @SerializedName("machine_translated") val machineTranslated: Boolean,
    @SerializedName("new_download_count") val newDownloadCount: Int,
    @SerializedName("related_links") val relatedLinks: List<RelatedLink>,
    @SerializedName("subtitle_id") val subtitleId: String,
    @SerializedName("upload_date") val upload_date: String,
)
