/*
 * Loads the data behind one main menu entry and then refreshes the category list on the main
 * thread. load() picks a branch by the entry's ordinal. The first three branches set the
 * activity's content type and read from Room a favourite count, a resume count and an ordered
 * category list. Other branches open dialogs, switch the view mode or close the activity. The
 * counts travel in Ref.IntRef holders and the list in a nullable local, and
 * LoadCategoriesCoroutine receives all three at the end. Every branch that neither finishes the
 * activity nor throws ends in that call.
 */
package app.player.ui

import android.os.Bundle
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.catalog.CategoryQuery
import app.db.catalog.StreamDao
import app.db.catalog.StreamQueryTask
import com.fendenix.activities.PlayerActivity
import com.fendenix.models.stream.Category
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.player.lists.MainMenuItem
import app.ui.tabs.TabbedDialogFragment

internal class LoadPlayerDataTask(
    private val menuItem: MainMenuItem,
    private val activity: PlayerActivity
) {

    suspend fun load() {
        // Both holders start at 0 and keep that value unless a branch sets them. With categories
        // left null, this is what the dialog and view-mode branches pass on.
        val favoriteCountRef = Ref.IntRef()
        val stillWatchingCountRef = Ref.IntRef()
        var categories: List<Category>? = null

        // Branches follow the position of the entry in the menu enum
        when (menuItem.ordinal) {
            0 -> {
                activity.currentType = "live"
                // The live count comes straight from a DAO method, while the other two branches
                // build raw queries by hand.
                favoriteCountRef.element = (PlayerActivity.getStreamDao(activity) as StreamDao).countFavoriteLiveStreams()
                // No resume query runs for live streams, so LoadCategoriesCoroutine receives -1, a
                // value no COUNT query can return.
                stillWatchingCountRef.element = -1
                categories = PlayerActivity.getCategoryDao(activity).getLiveCategories()
            }

            1 -> {
                activity.currentType = "vod"
                val favDao = PlayerActivity.getStreamDao(activity) as StreamDao
                // The query has no bind arguments, hence the argument count of 0. COUNT always
                // yields one row and gives 0 for an empty table, so the cast below receives a
                // number.
                val favQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM vod_streams WHERE isFavorite=1", 0)
                val favSignal = CancellationSignal()
                // The false flag runs the callable without a transaction. The result is cast
                // through Number and narrowed to Int.
                favoriteCountRef.element = (CoroutinesRoom.execute(
                    favDao.db, false, favSignal, StreamQueryTask(favDao, favQuery, 2)
                ) as Number).toInt()

                val resumeDao = PlayerActivity.getStreamDao(activity) as StreamDao
                // A VOD row counts here when lastStopPosition is non-zero. The series branch
                // applies the same test to lastStopEpisode.
                val resumeQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM vod_streams WHERE lastStopPosition!=0", 0)
                val resumeSignal = CancellationSignal()
                stillWatchingCountRef.element = (CoroutinesRoom.execute(
                    resumeDao.db, false, resumeSignal, StreamQueryTask(resumeDao, resumeQuery, 13)
                ) as Number).toInt()

                val categoryDao = PlayerActivity.getCategoryDao(activity)
                // The sort is by the `order` column with ties broken by id, so rows with equal
                // order keep a stable sequence.
                val categoryQuery = RoomSQLiteQuery.acquire("SELECT * FROM vod_categories AS vc ORDER BY `order` ASC, id ASC", 0)
                val categorySignal = CancellationSignal()
                categories = CoroutinesRoom.execute(
                    categoryDao.db, false, categorySignal, CategoryQuery(categoryDao, categoryQuery, 1)
                ) as List<Category>
            }

            2 -> {
                activity.currentType = "series"
                val favDao = PlayerActivity.getStreamDao(activity) as StreamDao
                // Series rows are counted by seriesId rather than id, unlike the VOD queries.
                val favQuery = RoomSQLiteQuery.acquire("SELECT COUNT(seriesId) FROM series_streams WHERE isFavorite=1", 0)
                val favSignal = CancellationSignal()
                favoriteCountRef.element = (CoroutinesRoom.execute(
                    favDao.db, false, favSignal, StreamQueryTask(favDao, favQuery, 4)
                ) as Number).toInt()

                val resumeDao = PlayerActivity.getStreamDao(activity) as StreamDao
                val resumeQuery = RoomSQLiteQuery.acquire("SELECT COUNT(seriesId) FROM series_streams WHERE lastStopEpisode!=0", 0)
                val resumeSignal = CancellationSignal()
                stillWatchingCountRef.element = (CoroutinesRoom.execute(
                    resumeDao.db, false, resumeSignal, StreamQueryTask(resumeDao, resumeQuery, 15)
                ) as Number).toInt()

                val categoryDao = PlayerActivity.getCategoryDao(activity)
                val categoryQuery = RoomSQLiteQuery.acquire("SELECT * FROM series_categories AS sc ORDER BY `order` ASC, id ASC", 0)
                val categorySignal = CancellationSignal()
                categories = CoroutinesRoom.execute(
                    categoryDao.db, false, categorySignal, CategoryQuery(categoryDao, categoryQuery, 2)
                ) as List<Category>
            }

            3 ->
                categories = withContext(Dispatchers.Main) { ShowPlayerDialogCoroutine(activity, null).invoke(this, null) } as List<Category>?

            4 -> {
                // The dialog's arguments copy the account status and PIN key from the activity's
                // launch intent. Either one is null if the intent lacks that extra. A reference to
                // the dialog is kept on the activity as tabDialog.
                val dialog = TabbedDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("account_status", activity.intent.getSerializableExtra("account_status"))
                bundle.putString("pin_key", activity.intent.getStringExtra("pin_key"))
                dialog.arguments = bundle
                activity.tabDialog = dialog
                dialog.show(activity.supportFragmentManager, "dialog")
            }

            5 ->
                withContext(Dispatchers.Main) { ShowLanguageDialogCoroutine(activity, null).invoke(this, null) }

            6 ->
                categories = withContext(Dispatchers.Main) { ShowNetworkStatsDialogCoroutine(activity, null).invoke(this, null) } as List<Category>?

            7 ->
                withContext(Dispatchers.Main) { ViewModeClickListener(activity, 0).onClick(null) }

            // Returning here skips the final category load, so nothing runs against the finishing
            // activity.
            8 -> {
                activity.finish()
                return
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // Runs on the main thread
        withContext(Dispatchers.Main) {
            // The IntRef holders themselves are passed, not their current values.
            LoadCategoriesCoroutine(activity, categories, favoriteCountRef, stillWatchingCountRef, null).invoke(this, null)
        }
    }
}
