/*
 * Holds one account's details as Gson reads them from a JSON object, with each snake_case key
 * bound to a property through SerializedName; implementing Serializable lets the whole record go
 * through Java serialization.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Connection counts and the trial flag are typed as strings while auth is an Int. expDateMillis is
 * null when expDate is null, throws NumberFormatException for a non-integer string, and turns
 * "1700000000" into 1700000000000.
 */
data class UserInfo(
    @field:SerializedName("active_cons")
    val activeConnectionsCount: String,
    @field:SerializedName("allowed_output_formats")
    val allowedOutputFormats: List<String>,
    @field:SerializedName("auth")
    val auth: Int,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("exp_date")
    val expDate: String?,
    @field:SerializedName("is_trial")
    val isTrial: String,
    @field:SerializedName("max_connections")
    val maxConnections: String,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("password")
    val password: String,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("username")
    val username: String
) : Serializable {
    // expDate holds seconds; converted to milliseconds
    val expDateMillis: Long?
        get() = expDate?.let { it.toLong() * 1000 }
}
