package com.fendenix.models

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Java serialization fails unless ServerInfo and UserInfo are Serializable too.
 */
data class UserAuth(
    @b_2("server_info")
    val serverInfo: ServerInfo,
    @b_2("user_info")
    val userInfo: UserInfo
):Serializable
