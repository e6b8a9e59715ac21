/*
 * Renumbers a list of categories and saves the new order to the database. Favorite and
 * still-watching entries are dropped first, and each remaining category gets an order equal to its
 * position. The list is then written through a CategoryInsertCallable that Room runs inside a
 * transaction, with an integer code chosen by the runtime type of the first category.
 */
package app.player.ui

import androidx.room.CoroutinesRoom
import app.db.catalog.CategoryInsertCallable
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.Category
import com.fendenix.models.stream.live.LiveCategory
import com.fendenix.models.stream.vod.VodCategory

class CategorySorter(
    private val playerActivity: PlayerActivity,
    private val categories: List<Category>
) {
    suspend fun sort() {

        // Example: [favorite, A, B] becomes [A, B], so A gets order 0 and B gets order 1.
        val filteredList = categories.filter { !it.isFavorite && !it.isStillWatching }

        // Each Category object is changed in place, so the caller's objects also carry the new
        // order.
        val updatedList =
            filteredList.mapIndexed { index, category ->
                category.order = index
                category
            }
        // With every category filtered out there is no order to write.
        if (updatedList.isEmpty()) return

        // The first category's type decides which table the list is written to
        when (updatedList[0]) {
            is LiveCategory -> {
                val categoryDao = PlayerActivity.getCategoryDao(playerActivity)
                CoroutinesRoom.execute(categoryDao.db, true, CategoryInsertCallable(categoryDao, updatedList, 0))
            }

            is VodCategory -> {
                val categoryDao = PlayerActivity.getCategoryDao(playerActivity)
                CoroutinesRoom.execute(categoryDao.db, true, CategoryInsertCallable(categoryDao, updatedList, 2))
            }

            else -> {
                // Any category that is neither live nor VOD is written with code 1.
                val categoryDao = PlayerActivity.getCategoryDao(playerActivity)
                CoroutinesRoom.execute(categoryDao.db, true, CategoryInsertCallable(categoryDao, updatedList, 1))
            }
        }
    }
}
