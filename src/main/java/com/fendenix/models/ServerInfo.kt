package com.fendenix.models

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class ServerInfo(
    @JsonName("https_port")
    private val httpsPort: String,
    @JsonName("port")
    private val port: String,
    @JsonName("rtmp_port")
    private val rtmpPort: String,
    @JsonName("server_protocol")
    private val serverProtocol: String,
    @JsonName("time_now")
    private val timeNow: String,
    @JsonName("timestamp_now")
    private val timestampNow: Int,
    @JsonName("timezone")
    private val timezone: String,
    @JsonName("url")
    private val url: String
) : Serializable {
    val baseUrl: String get() = "$serverProtocol://$url:$port"
}
