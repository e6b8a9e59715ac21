/*
 * Holds server details deserialized by Gson into private fields; only baseUrl is exposed, and
 * Serializable lets the object go through Java serialization.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServerInfo(
    @SerializedName("https_port")
    private val httpsPort: String,
    @SerializedName("port")
    private val port: String,
    @SerializedName("rtmp_port")
    private val rtmpPort: String,
    @SerializedName("server_protocol")
    private val serverProtocol: String,
    @SerializedName("time_now")
    private val timeNow: String,
    @SerializedName("timestamp_now")
    private val timestampNow: Int,
    @SerializedName("timezone")
    private val timezone: String,
    @SerializedName("url")
    private val url: String
) : Serializable {
    val baseUrl: String get() = "$serverProtocol://$url:$port"
}
