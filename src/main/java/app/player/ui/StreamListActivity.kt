/*
 * Refreshes the local catalog of live, series and VOD streams and their categories from the server
 * while a spinning loading screen shows, then hands control to a subclass. The six refresh methods
 * form a chain. Each one fetches one list, merges locally kept state into it when sortingEnabled
 * is set, replaces the matching table in two database calls, then calls the next step. Started at
 * refreshLiveStreams, the chain runs through series and VOD streams, then live, series and VOD
 * categories, and ends in onCategoriesLoaded. Every step sends its failures to retryOnError, which
 * shares one retry counter across the chain and calls onLoadStopped once the retries run out.
 */
package app.player.ui

import android.accounts.NetworkErrorException
import android.os.Bundle
import android.os.CancellationSignal
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.fendenix.R
import app.api.ApiFactory
import app.databinding.ActivityLoadingBinding
import com.fendenix.db.AppDB
import app.db.catalog.CategoryDao
import app.db.catalog.CategoryInsertCallable
import app.db.catalog.CategoryQuery
import app.db.catalog.StreamClearCallable
import app.db.catalog.StreamDao
import app.db.catalog.StreamListInsertCallable
import app.db.catalog.StreamQueries
import app.db.catalog.StreamQueryTask
import app.db.catalog.CategoryClearCallable
import app.update.AppPreferences
import app.update.UpdateCallback
import com.fendenix.models.Status
import com.fendenix.models.StreamsCountForCategory.Companion.getCount
import com.fendenix.models.UserAuth
import com.fendenix.models.stream.Stream
import com.fendenix.models.stream.live.LiveStream
import com.fendenix.models.stream.series.SeriesCategory
import com.fendenix.models.stream.series.SeriesStream
import com.fendenix.models.stream.vod.VodCategory
import com.fendenix.models.stream.vod.VodStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * handleBackPress can only stop a load whose job is kept in loadStreams. Subclasses decide,
 * through onCategoriesLoaded and onLoadStopped, what follows a finished or a stopped load.
 */
abstract class StreamListActivity : BaseActivity(), UpdateCallback {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Holds the Lazy object, not the binding itself, so callers go through binding.value. The
     * first such access, in onCreate, inflates the layout, which needs the activity's
     * layoutInflater.
     */
    @JvmField val binding = lazy { ActivityLoadingBinding.inflate(layoutInflater) }
    val categoryDao: CategoryDao by lazy { AppDB.Companion.getInstance(this).categoryDao() }
    val streamDao: StreamDao by lazy { AppDB.Companion.getInstance(this).streamDao() }
    @JvmField var sortingEnabled: Boolean = false
    var retryCount: Int = 0
    @JvmField var accountStatus: Status? = null
    /**
     * Read once when the activity is constructed; it is null when the preference key is absent.
     */
    @JvmField val userUrl = AppPreferences.preferences.getString("user_url", null)
    lateinit var loadStreams: Job

    override fun handleBackPress() {
        // Without the isInitialized check, reading an unset lateinit throws. A job that has
        // already finished is not active, so a back press after a completed load does nothing
        // here.
        if (::loadStreams.isInitialized && loadStreams.isActive) {
            // The suspended step's catch block hands the CancellationException to retryOnError,
            // which rethrows it. Each enclosing step does the same, so the whole chain unwinds
            // without spending a retry.
            loadStreams.cancel()
            // Runs at once, without waiting for the cancelled job to finish unwinding.
            onLoadStopped()
        }
    }

    suspend fun refreshLiveCategories(userAuth: UserAuth) {
        try {
            userAuth.let { it1 ->
                val rawResponse = ApiFactory.service(it1.serverInfo.baseUrl).getLiveCategories(
                    it1.userInfo.username, it1.userInfo.password, "get_live_categories"
                )
                val categories = rawResponse.body()
                if (rawResponse.isSuccessful && categories != null) {
                    // Per-category counts come from the stream table, so when the stream steps ran
                    // earlier in the chain, the categories get counts of the streams just stored.
                    val dbCount = streamDao.getStreamsCountByCategory("live")
                    // Keeps the stored order by categoryId. A category new on the server finds no
                    // entry and gets order null. If stored rows repeat an id, associate keeps the
                    // last one.
                    val orderData =
                        if (sortingEnabled) categoryDao.getLiveCategories()
                            .associate { Pair(it.categoryId, it.order) } else null
                    categories.forEach {
                        if (orderData != null) {
                            it.order = orderData[it.categoryId]
                        }
                        it.streamsCount =
                            dbCount.getCount(it.categoryId)
                    }
                    categoryDao.let {
                        // Clear and insert run as two separate transactions, so the table is empty
                        // between them. If the insert throws, the retry clears again before
                        // inserting, which keeps rows from doubling.
                        CoroutinesRoom.execute(it.db, true, CategoryClearCallable(it, 0))
                        CoroutinesRoom.execute(it.db, true, CategoryInsertCallable(it, categories, 0))
                    }
                    // The next step runs inside this try block, but it catches its own failures.
                    // Only a rethrown cancellation reaches the catch below from there.
                    refreshSeriesCategories(it1)
                } else throw NetworkErrorException()
            }
        } catch (e: Exception) {
            // The retry re-runs the whole step, including the network fetch.
            retryOnError(e) { refreshLiveCategories(userAuth) }
        }
    }

    suspend fun refreshLiveStreams(userAuth: UserAuth) {
        try {
            userAuth.let { it1 ->
                val rawResponse = ApiFactory.service(it1.serverInfo.baseUrl).getLiveStreams(
                    it1.userInfo.username, it1.userInfo.password, "get_live_streams"
                )
                val response = rawResponse.body()
                if (rawResponse.isSuccessful && response != null) {
                    // Favorites are carried over only when sortingEnabled is true. Otherwise the
                    // fresh list replaces stored favorite flags.
                    if (sortingEnabled) markFavoriteLiveStreams(response)
                    (streamDao as StreamQueries).let {
                        // Same clear-then-insert pattern as the category steps, on the stream
                        // table.
                        CoroutinesRoom.execute(it.db, true, StreamClearCallable(it, 0))
                        CoroutinesRoom.execute(it.db, true, StreamListInsertCallable(it, response, 2))
                    }
                    refreshSeriesStreams(it1)
                } else throw NetworkErrorException()
            }
        } catch (e: Exception) {
            retryOnError(e) { refreshLiveStreams(userAuth) }
        }
    }

    suspend fun refreshSeriesCategories(userAuth: UserAuth) {
        try {
            userAuth.let { it1 ->
                val rawResponse = ApiFactory.service(it1.serverInfo.baseUrl).getSeriesCategories(
                    it1.userInfo.username, it1.userInfo.password, "get_series_categories"
                )
                val categories = rawResponse.body()
                if (rawResponse.isSuccessful && categories != null) {
                    val dbCount = streamDao.getStreamsCountByCategory("series")
                    val orderData =
                        if (sortingEnabled) categoryDao.let {
                            // Existing series categories are read in ORDER BY order, so with
                            // duplicate categoryIds the row that sorts last decides the order
                            // value.
                            val query = RoomSQLiteQuery.acquire(
                                "SELECT * FROM series_categories AS sc ORDER BY `order` ASC, id ASC",
                                0
                            )
                            val signal = CancellationSignal()
                            CoroutinesRoom.execute(
                                it.db, false, signal, CategoryQuery(it, query, 2)
                            ) as List<SeriesCategory>
                        }.associate { Pair(it.categoryId, it.order) } else null
                    categories.forEach {
                        if (orderData != null) {
                            it.order = orderData[it.categoryId]
                        }
                        it.streamsCount =
                            dbCount.getCount(it.categoryId)
                    }
                    categoryDao.let {
                        CoroutinesRoom.execute(it.db, true, CategoryClearCallable(it, 1))
                        CoroutinesRoom.execute(it.db, true, CategoryInsertCallable(it, categories, 1))
                    }
                    // Series categories lead to VOD categories, the last fetch of the chain.
                    refreshVodCategories(it1)
                } else throw NetworkErrorException()
            }
        } catch (e: Exception) {
            retryOnError(e) { refreshSeriesCategories(userAuth) }
        }
    }

    suspend fun refreshSeriesStreams(userAuth: UserAuth) {
        try {
            userAuth.let { it1 ->
                val rawResponse = ApiFactory.service(it1.serverInfo.baseUrl).getSeries(
                    it1.userInfo.username, it1.userInfo.password, "get_series"
                )
                val response = rawResponse.body()
                if (rawResponse.isSuccessful && response != null) {
                    // Restores favorites and playback progress before the stored rows are cleared
                    // below. After the clear they could no longer be read.
                    if (sortingEnabled) markSeriesStreamStates(response)
                    (streamDao as StreamQueries).let {
                        CoroutinesRoom.execute(it.db, true, StreamClearCallable(it, 1))
                        CoroutinesRoom.execute(it.db, true, StreamListInsertCallable(it, response, 0))
                    }
                    refreshVodStreams(it1)
                } else throw NetworkErrorException()
            }
        } catch (e: Exception) {
            retryOnError(e) { refreshSeriesStreams(userAuth) }
        }
    }

    suspend fun refreshVodCategories(userAuth: UserAuth) {
        try {
            userAuth.let { it1 ->
                val rawResponse = ApiFactory.service(it1.serverInfo.baseUrl).getVodCategories(
                    it1.userInfo.username, it1.userInfo.password, "get_vod_categories"
                )
                val categories = rawResponse.body()
                if (rawResponse.isSuccessful && categories != null) {
                    val dbCount = streamDao.getStreamsCountByCategory("vod")
                    val orderData =
                        if (sortingEnabled) categoryDao.let {
                            // Same stored-order lookup as for series categories, on the VOD table.
                            val query = RoomSQLiteQuery.acquire(
                                "SELECT * FROM vod_categories AS vc ORDER BY `order` ASC, id ASC",
                                0
                            )
                            val signal = CancellationSignal()
                            CoroutinesRoom.execute(
                                it.db, false, signal, CategoryQuery(it, query, 1)
                            ) as List<VodCategory>
                        }.associate { Pair(it.categoryId, it.order) } else null
                    categories.forEach {
                        if (orderData != null) {
                            it.order = orderData[it.categoryId]
                        }
                        it.streamsCount =
                            dbCount.getCount(it.categoryId)
                    }
                    categoryDao.let {
                        CoroutinesRoom.execute(it.db, true, CategoryClearCallable(it, 2))
                        CoroutinesRoom.execute(it.db, true, CategoryInsertCallable(it, categories, 2))
                    }
                    // Ends the chain. It is reached only after all three category tables were
                    // replaced in this pass.
                    onCategoriesLoaded(it1)
                } else throw NetworkErrorException()
            }
        } catch (e: Exception) {
            retryOnError(e) { refreshVodCategories(userAuth) }
        }
    }

    suspend fun refreshVodStreams(userAuth: UserAuth) {
        try {
            userAuth.let { it1 ->
                val rawResponse = ApiFactory.service(it1.serverInfo.baseUrl).getVodStreams(
                    it1.userInfo.username, it1.userInfo.password, "get_vod_streams"
                )
                val response = rawResponse.body()
                if (rawResponse.isSuccessful && response != null) {
                    // Restores VOD favorites and positions before the table is cleared.
                    if (sortingEnabled) markVodStreamStates(response)
                    (streamDao as StreamQueries).let {
                        CoroutinesRoom.execute(it.db, true, StreamClearCallable(it, 2))
                        CoroutinesRoom.execute(it.db, true, StreamListInsertCallable(it, response, 1))
                    }
                    // Hands over from the stream steps to the category steps, so stream counts are
                    // ready when categories are counted.
                    refreshLiveCategories(it1)
                } else throw NetworkErrorException()
            }
        } catch (e: Exception) {
            retryOnError(e) { refreshVodStreams(userAuth) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access of binding.value, which inflates the loading layout.
        setContentView(binding.value.root)
        // Null when the launching intent carries no such extra.
        accountStatus = intent.getSerializableExtra("account_status") as Status?
        binding.value.loadingImage.startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.progress_animation)
        )
    }

    abstract fun onCategoriesLoaded(userAuth: UserAuth)

    abstract fun onLoadStopped()

    // Retries up to three times, then reports the error on the main thread
    suspend fun retryOnError(exception: Exception, retryAction: suspend () -> Unit) {
        // A cancelled load (handleBackPress) is no network error: it ends here and spends no retry.
        if (exception is CancellationException) throw exception
        // retryCount is one field for all six steps, and this class never resets it, so three
        // retries are a budget for the whole chain. For example, two failures in the live streams
        // step and one in the VOD categories step spend it, and the next failure anywhere stops
        // the load.
        if (retryCount < 3) {
            retryCount += 1
            Timber.e(exception.message)
            // The retry runs inside this call, so it nests below the failed step. On success it
            // continues down the chain from there. When retries run out deeper down, this returns
            // normally and the outer steps finish without error.
            retryAction.invoke()
        } else {
            // Switches to the main thread because the Toast and onLoadStopped touch the UI, while
            // this may be called from a background dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    this@StreamListActivity,
                    exception.message,
                    Toast.LENGTH_SHORT
                ).show()
                onLoadStopped()
            }
        }
    }

    /**
     * Shows the message directly, with no thread switch, so it has to be called on the main
     * thread. Like exhausted retries, it ends in onLoadStopped.
     */
    fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        onLoadStopped()
    }

    suspend fun markFavoriteLiveStreams(list: List<LiveStream>) {
        // Matching uses LiveStream's equals through contains. Only favorites are copied, and
        // streams that lost favorite status stay unmarked.
        val favoriteStreams = streamDao.getFavoriteLiveStreams()
        list.forEach {
            if (favoriteStreams.contains(it)) {
                it.isFavorite = true
            }
        }
    }

    // Carries favorites and playback progress stored locally over to the fresh list
    suspend fun markSeriesStreamStates(list: List<SeriesStream>) {
        // Both stored sets are read before the loop. Each uses a raw query run outside a
        // transaction.
        val favoriteStreams = (streamDao as StreamQueries).let {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM series_streams WHERE isFavorite=1", 0)
            val signal = CancellationSignal()
            CoroutinesRoom.execute(it.db, false, signal, StreamQueryTask(it, query, 5))
        } as List<SeriesStream>
        // A series with playback progress is one whose lastStopEpisode is not 0.
        val lastStopped = (streamDao as StreamQueries).let {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM series_streams WHERE lastStopEpisode!=0", 0)
            val signal = CancellationSignal()
            CoroutinesRoom.execute(it.db, false, signal, StreamQueryTask(it, query, 14))
        } as List<SeriesStream>
        list.forEach {
            if (favoriteStreams.contains(it)) {
                it.isFavorite = true
            }
            // contains decides the match by equals, but the values are taken from the stored row
            // found by primaryId. If no row has that id, the lookup yields null and the fresh
            // entry keeps its own values.
            if (lastStopped.contains(it)) {
                (Stream.findStreamById(lastStopped, it.primaryId) as SeriesStream?)?.let { seriesStream ->
                    it.lastStopPosition = seriesStream.lastStopPosition
                    it.lastStopEpisode = seriesStream.lastStopEpisode
                    it.lastStopSeason = seriesStream.lastStopSeason
                }
            }
        }
    }

    // Carries favorites and playback progress stored locally over to the fresh list
    suspend fun markVodStreamStates(list: List<VodStream>) {
        val favoriteStreams = (streamDao as StreamQueries).let {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM vod_streams WHERE isFavorite=1", 0)
            val signal = CancellationSignal()
            CoroutinesRoom.execute(it.db, false, signal, StreamQueryTask(it, query, 3))
        } as List<VodStream>
        val lastStopped = (streamDao as StreamQueries).let {
            // A VOD stream with progress is one whose lastStopPosition is not 0.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM vod_streams WHERE lastStopPosition!=0", 0)
            val signal = CancellationSignal()
            CoroutinesRoom.execute(it.db, false, signal, StreamQueryTask(it, query, 12))
        } as List<VodStream>
        list.forEach {
            if (favoriteStreams.contains(it)) {
                it.isFavorite = true
            }
            // The position is taken from the stored row with the same primaryId. If no row has
            // that id, the position falls back to 0L, the same value as "no progress".
            if (lastStopped.contains(it)) {
                it.lastStopPosition =
                    (Stream.findStreamById(lastStopped, it.primaryId) as VodStream?)?.lastStopPosition ?: 0L
            }
        }
    }

}
