/*
 * Refreshes the live categories on a StreamListActivity using the stored UserAuth.
 */
package app.player.ui

import com.fendenix.models.UserAuth

class AuthCategoryLoader(
    private val streamListActivity: StreamListActivity,
    private val userAuth: UserAuth
) {
    suspend fun load() {
        streamListActivity.refreshLiveCategories(userAuth)
    }
}
