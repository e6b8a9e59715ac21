/*
 * Gson maps the server_info and user_info objects here; Java serialization of it also requires
 * ServerInfo and UserInfo to be serializable.
 */
package com.fendenix.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserAuth(
    @SerializedName("server_info")
    val serverInfo: ServerInfo,
    @SerializedName("user_info")
    val userInfo: UserInfo
):Serializable
