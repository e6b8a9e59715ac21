/*
 * Pairs a mac string with a pin string as one immutable value.
 */
package com.fendenix.models

data class Account(
    val mac: String,
    val pin: String
)
