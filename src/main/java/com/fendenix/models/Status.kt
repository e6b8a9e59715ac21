/*
 * Pairs a status string with a URL and implements Serializable. It works out from the status text
 * whether the status counts as active and which color resource shows it.
 */
package com.fendenix.models

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat.getColor
import com.fendenix.R
import android.content.Context
import java.io.Serializable

data class Status(val status: String, val url: String) : Serializable {

    val statusString: String
        get() = when (status) {
            "ACTIVE" -> "ACTIVE"
            "ADMIN GIFT" -> "ADMIN GIFT"
            "FREE TRIAL" -> "FREE TRIAL"
            else -> status
        }

    // Status names are matched case-insensitively
    val isActive: Boolean
        get() = this.status.equals("ACTIVE", ignoreCase = true) ||
                this.status.equals("FREE TRIAL", ignoreCase = true) ||
                this.status.equals("ADMIN GIFT", ignoreCase = true)

    companion object {
        // Builds a Status whose text is "ACTIVE", so isActive is true and its color resolves to
        // green.
        fun getActiveStatus(url: String): Status {
            return Status("ACTIVE", url)
        }

        @ColorInt
        fun getStatusColor(status: Status?, context: Context): Int {
            // Matching here is exact-case, unlike isActive. A null Status or any other text,
            // including "active" in lower case, resolves to R.color.red.
            return getColor(context, when (status?.status) {
                "ADMIN GIFT", "ACTIVE" -> R.color.green
                "FREE TRIAL" -> R.color.blue_interface
                else -> R.color.red
            })
        }
    }
}
