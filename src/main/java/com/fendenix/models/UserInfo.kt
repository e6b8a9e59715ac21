package com.fendenix.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Counts, flags and dates stay as text. A null expDate gives a null expDateMillis, "1500" gives
 * 1500000, and non-numeric text throws NumberFormatException.
 */
data class UserInfo(
    @field:b_2("active_cons")
    val activeConnectionsCount: String,
    @field:b_2("allowed_output_formats")
    val allowedOutputFormats: List<String>,
    @field:b_2("auth")
    val auth: Int,
    @field:b_2("created_at")
    val createdAt: String,
    @field:b_2("exp_date")
    val expDate: String?,
    @field:b_2("is_trial")
    val isTrial: String,
    @field:b_2("max_connections")
    val maxConnections: String,
    @field:b_2("message")
    val message: String,
    @field:b_2("password")
    val password: String,
    @field:b_2("status")
    val status: String,
    @field:b_2("username")
    val username: String
) : Serializable {
    // expDate holds seconds; converted to milliseconds
    val expDateMillis: Long?
        get() = expDate?.let { it.toLong() * 1000 }
}
