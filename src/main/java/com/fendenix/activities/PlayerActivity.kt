package com.fendenix.activities

import app.player.lists.CategoryAdapter
import app.player.lists.EpisodeAdapter
import app.player.lists.LiveStreamAdapter
import app.player.lists.MainMenuAdapter
import app.player.lists.MainMenuItem
import app.player.lists.SeriesSeasonAdapter
import app.player.lists.StreamListAdapter
import app.player.lists.SubMenuAdapter
import app.player.lists.SubMenuHost
import app.player.lists.TracksMenuAdapter
import app.player.lists.TrackMenuHost

import com.fendenix.db.AppDB
import app.player.dialogs.NetworkStatsDialog
import app.player.dialogs.SearchDialog
import app.ui.dialogs.LanguageDialog
import data.DataTask
import data.ExtraHolder

import com.fendenix.databinding.ActivityPlayerBinding

import app.db.catalog.CategoryDao
import app.db.catalog.StreamQueries

import app.db.MultiTypeHandler

import timber.log.Timber

import playback.PlayerFactory

import app.player.ui.BaseActivity
import app.player.ui.DialogDismissListener
import app.player.ui.FocusRequestTask
import app.player.ui.FocusSyncListener
import app.player.ui.GestureTouchListener
import app.player.ui.LiveStartupLoader
import app.player.ui.LoadPlayerDataTask
import app.player.ui.LoadSeriesInfoTask
import app.player.ui.PlayerActivityDependency
import app.player.ui.PlayerScreen
import app.player.ui.PlayerUpdateTask
import app.player.ui.SeriesStreamUpdater
import app.player.ui.StreamCategoryResolver
import app.player.ui.SubtitleLoader
import app.player.ui.TimeBarSeekListener
import app.player.ui.ToggleFavoriteTask
import app.player.ui.ViewModeClickListener
import app.player.ui.VodStreamUpdater

import app.update.AppPreferences
import app.update.ScrollAndFocusRunnable

import app.ui.tabs.EventsCallbacks
import app.ui.tabs.MenuSpacingDecoration
import playback.PlaybackTicker
import app.ui.tabs.TabbedDialogFragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import app.util.ViewUtils

import com.fendenix.R
import com.fendenix.models.SubtitleInfo
import com.fendenix.models.TracksInfo
import com.fendenix.models.UserAuth
import com.fendenix.models.stream.Category
import com.fendenix.models.stream.Stream
import com.fendenix.models.stream.live.LiveStream
import com.fendenix.models.stream.series.SeriesEpisode
import com.fendenix.models.stream.series.SeriesSeason
import com.fendenix.models.stream.series.SeriesStream
import com.fendenix.models.stream.vod.VodStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Collections

class PlayerActivity : BaseActivity(), Player.Listener, EventsCallbacks, TrackMenuHost, SubMenuHost {

    /**
     * Each of these lazy fields runs its PlayerActivityDependency initializer once, on first read,
     * in the default synchronized lazy mode. binding is first read by setContentView in onCreate.
     */
    val binding: ActivityPlayerBinding by lazy(PlayerActivityDependency(this, 0))

    private val categoryDao: CategoryDao by lazy(PlayerActivityDependency(this, 1))

    val touchHelper: ItemTouchHelper by lazy(PlayerActivityDependency(this, 2))

    private val extraBinding: Any? by lazy(PlayerActivityDependency(this, 3))

    /**
     * Exposed through both getStreamDao and getStreamQueries in the companion, so the two return
     * the same instance.
     */
    private val streamQueries: StreamQueries by lazy(PlayerActivityDependency(this, 4))

    val userAuth: UserAuth by lazy(PlayerActivityDependency(this, 5))

    /**
     * The adapters are built once with the activity. setScreen and setStreamsAdapter move them on
     * and off mainList and streamsList, so their selection indices outlive screen changes.
     */
    @JvmField val categoryAdapter = CategoryAdapter(this)
    /**
     * Live channels. selectedIndex here is what up and down change while playing, and index + 1 is
     * the number shown by startPlayback and typed into submitNumber.
     */
    @JvmField val liveListAdapter = StreamListAdapter(this, 0)
    /**
     * Recently played live streams, at most 10, newest last; playStream keeps this order.
     */
    @JvmField val historyAdapter = LiveStreamAdapter(this)
    @JvmField val mainMenuAdapter = MainMenuAdapter(this)
    @JvmField val vodMenuAdapter = SubMenuAdapter("vod", this)
    @JvmField val seriesMenuAdapter = SubMenuAdapter("series", this)
    @JvmField val seasonAdapter = SeriesSeasonAdapter(this)
    @JvmField val episodeAdapter = EpisodeAdapter(this)
    @JvmField val seriesListAdapter = StreamListAdapter(this, 1)
    val trackMenuAdapter = TracksMenuAdapter(this)
    @JvmField val subMenuAdapter = SubMenuAdapter(this)

    val categoryHistory = ArrayList<Category>()

    var dataTask: DataTask? = null

    var extraHolder: ExtraHolder? = null

    lateinit var uri: Uri

    /**
     * onPlaybackStateChanged posts updatePlayerProgress here for every state change of a non-live
     * stream.
     */
    @JvmField val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Holds the 30000 ms task posted in onCreate. Every key press and every arrival on
     * LIVE_STREAMS from another list clear everything queued on it.
     */
    @JvmField val menuHandler = Handler(Looper.getMainLooper())

    /**
     * Set in onCreate, before any player exists, because onPlaybackStateChanged posts it and
     * reading an unset lateinit throws.
     */
    lateinit var updatePlayerProgress: PlayerUpdateTask
    /** Hides the controls; one task, so showing them again can take back just this posting. */
    @JvmField val hideControls = PlayerUpdateTask(this, 0)

    /**
     * Carries the 5000 ms timeout of number entry; appendDigit restarts it and hideNumberPrompt
     * clears it.
     */
    val numberHandler = Handler(Looper.getMainLooper())
    /**
     * True while digits are being typed. While it is true, ENTER or CENTER submits the number and
     * 0 counts as a digit instead of opening the quit dialog.
     */
    var numberEntryActive = false

    /**
     * Started once by startPlayback through its isStarted flag and shut down in onDestroy. Its
     * callback is attached in onResume and detached in onPause.
     */
    val ticker = PlaybackTicker()

    /**
     * The stream in play. playStream sets it before startPlayback reads it, and its subtype
     * (LiveStream, VodStream, SeriesStream) picks how keys and the end of playback behave.
     */
    @JvmField var currentStream: Stream? = null

    /**
     * One of live, vod or series. It picks the list title in titleRes and which view-mode
     * preference setStreamsAdapter reads.
     */
    @JvmField var currentType: String = "live"

    /**
     * The visible screen. It is written only in setScreen and read by the key handling and by
     * showControls.
     */
    @JvmField var screen = PlayerScreen.NONE

    /**
     * Both players are null from onPause until the next onStart or onResume creates them, so each
     * use goes through ?. or a null check.
     */
    @JvmField var player: ExoPlayer? = null
    @JvmField var previewPlayer: ExoPlayer? = null

    /**
     * Set by onPlayerError and cleared by the buffering, ready and ended states. While it is set,
     * CENTER or ENTER restarts playback at resumePosition.
     */
    var resumePending = false
    @JvmField var resumePosition = 0L

    /**
     * Passed to TracksInfo.sortTracksByType on each track change that has no pending subtitle.
     */
    @JvmField val tracksOverride = HashMap<Int, TracksInfo>()
    /**
     * Only the MENU screen adds this decoration to mainList, and the other list screens remove it.
     * Those removals read the field, so it must be set before they run.
     */
    lateinit var mainMenuSpacing: MenuSpacingDecoration

    var tabDialog: TabbedDialogFragment? = null
    /**
     * The episode in play. playStream clears it, and saveProgress and startPlayback read its
     * season, number and cover.
     */
    @JvmField var currentEpisode: SeriesEpisode? = null
    /**
     * Used up by the next onTracksChanged that has track groups, whether or not a match is found;
     * playStream clears it.
     */
    var pendingSubtitle: SubtitleInfo? = null
    /**
     * Set by a back press while playing. A second back press then finishes the activity, and any
     * other key clears it.
     */
    var exitPending = false

    /**
     * Attached to ticker as its callback in onResume and removed in onPause.
     */
    val tickCallback = MultiTypeHandler(5, this)

    /** The subtitles found for the playing film; a chosen one waits in pendingSubtitle. */
    @JvmField val subtitles = ArrayList<SubtitleInfo>()

    /** The search dialog, the network speed dialog and the language dialog, made on first use. */
    @JvmField var playerDialog: SearchDialog? = null
    @JvmField var networkStatsDialog: NetworkStatsDialog? = null
    @JvmField val languageDialog: Lazy<LanguageDialog> = lazy { LanguageDialog(this) }

    companion object {
        @JvmStatic
        fun getCategoryDao(activity: PlayerActivity): CategoryDao = activity.categoryDao

        /**
         * Same value as getStreamQueries below.
         */
        @JvmStatic
        fun getStreamDao(activity: PlayerActivity): StreamQueries = activity.streamQueries

        @JvmStatic
        fun getStreamQueries(activity: PlayerActivity): StreamQueries = activity.streamQueries

        @JvmStatic
        fun scheduleControlsHide(activity: PlayerActivity) {
            // Shows the controls, then posts hideControls 5000 ms later. On screen NONE,
            // showControls first clears an earlier posting, so repeated calls restart the delay.
            activity.showControls()
            activity.binding.controls.container.postDelayed(activity.hideControls, 5000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before the views in binding are wired below.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // PlayerUpdateTask takes the activity itself, so it is built here in onCreate.
        updatePlayerProgress = PlayerUpdateTask(this, 6)

        // Tells the RecyclerView that adapter changes do not change its own size, so it skips a
        // full relayout on content updates.
        binding.playbackMenu.menu.setHasFixedSize(true)
        // The track menu and its sub menu keep their adapters for the whole life of the activity;
        // setScreen only shows and hides them.
        binding.playbackMenu.menu.adapter = trackMenuAdapter

        binding.playbackMenu.subMenu.adapter = subMenuAdapter
        binding.historyListRv.adapter = historyAdapter

        // videoSurfaceView can be null, and then no gesture listener is attached.
        binding.playerView.videoSurfaceView?.setOnTouchListener(GestureTouchListener(this))

        binding.controls.timeBar.addListener(
            TimeBarSeekListener(this)
        )

        // menuBack is not focusable, so the D-pad moves past it.
        binding.menuBack.setOnClickListener(ViewModeClickListener(this, 1))
        binding.menuBack.isFocusable = false

        binding.streamsAsGrid.setOnClickListener(
            ViewModeClickListener(
                this,
                2
            )
        )

        binding.streamsAsList.setOnClickListener(
            ViewModeClickListener(
                this,
                3
            )
        )

        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(
            FocusSyncListener(this)
        )

        // The startup load runs on IO while showMenu below puts up the root menu at once.
        lifecycleScope.launch(Dispatchers.IO, block = { LiveStartupLoader(this@PlayerActivity).invoke() })

        showMenu()
        // Cancelled by the first key press, because onKeyDown clears menuHandler.
        menuHandler.postDelayed(PlayerUpdateTask(this, 1), 30000)
        // Runs on the main thread once onCreate has returned and the root view is attached.
        binding.root.post(PlayerUpdateTask(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker: it no longer counts as started, its queued message 1 is dropped, and
        // both byte counters go back to -1.
        ticker.isStarted = false
        ticker.tickerHandler.removeMessages(1)
        ticker.flush()
        ticker.startBytes = -1L
        ticker.lastBytes = -1L
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key cancels what waits on menuHandler, including the 30000 ms task from onCreate.
        menuHandler.removeCallbacksAndMessages(null)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }

        // Any key other than back drops a pending exit confirmation and its label.
        exitPending = false
        binding.exitConfirm.visibility = View.GONE

        // while playing, digits select a live channel by its number
        if (screen == PlayerScreen.NONE) {
            val entering = numberEntryActive

            // A leading 0 opens the quit dialog, so a channel number cannot start with 0. Once
            // digits have been typed, 0 is just another digit.
            if (!entering && (keyCode == KeyEvent.KEYCODE_NUMPAD_0 || keyCode == KeyEvent.KEYCODE_0)) {
                showQuitDialog()
                return true
            }

            // Key codes within each digit range are consecutive, so the subtraction yields 0 to 9.
            if (keyCode in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9) {
                appendDigit(keyCode - KeyEvent.KEYCODE_NUMPAD_0)
                return true
            }

            if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
                appendDigit(keyCode - KeyEvent.KEYCODE_0)
                return true
            }

            // ENTER or CENTER submits only while digits are being typed. Otherwise it falls
            // through to the play and pause handling after the when block.
            if (entering && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                submitNumber()
                return true
            }
        }

        // Reached on list screens or with a non-digit key: the prompt is hidden and its text
        // reset.
        hideNumberPrompt()

        when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                showMenu()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                togglePlayPause()
                return true
            }

            // Stop keeps the controls up with no hide timer; play schedules a hide; pause shows
            // the controls with no timer.
            KeyEvent.KEYCODE_MEDIA_STOP -> {
                showControls()
                player?.stop()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                scheduleControlsHide(this)
                player?.playWhenReady = true
                return true
            }

            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                showControls()
                player?.playWhenReady = false
                return true
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up acts only while both lists are idle; a press during a scroll animation is
                // still consumed and returns true.
                if (binding.streamsList.scrollState == RecyclerView.SCROLL_STATE_IDLE && binding.mainList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (arrayListOf(
                            PlayerScreen.LIVE_STREAMS,
                            PlayerScreen.SERIES_STREAMS,
                            PlayerScreen.VOD_STREAMS,
                            PlayerScreen.SEASONS_WITH_EPISODES
                        ).contains(screen)
                    ) {
                        // let the list move focus inside itself unless its first row is focused
                        val view = binding.streamsList
                        // In a grid the whole first row counts: with spanCount 4, positions 0 to 3
                        // are checked, and focus on any of them consumes the key.
                        if (view.layoutManager !is GridLayoutManager && view.layoutManager !is StaggeredGridLayoutManager) {
                            if (view.findViewHolderForAdapterPosition(0)?.itemView?.hasFocus() == true) return true
                        } else {
                            val spanCount = (view.layoutManager as GridLayoutManager).spanCount
                            for (index in 0 until spanCount) {
                                if (view.findViewHolderForAdapterPosition(index)?.itemView?.hasFocus() == true) return true
                            }
                        }
                    }

                    val current = screen
                    // On the main menu with the hot indicator shown, up is consumed and does
                    // nothing.
                    if (current != PlayerScreen.MENU || !mainMenuAdapter.showHotIndicator) {
                        // While a live stream plays, up changes to the previous channel and wraps
                        // from the first to the last; with 50 channels, index 0 becomes 49. The
                        // old row and the new row are redrawn, and the new channel plays without
                        // leaving the player.
                        if (current == PlayerScreen.NONE && currentStream is LiveStream) {
                            val streams = liveListAdapter.streams
                            if (streams.isNotEmpty()) {
                                val selected = liveListAdapter.selectedIndex
                                if (selected == 0) {
                                    liveListAdapter.selectedIndex = streams.size - 1
                                    liveListAdapter.notifyItemChanged(0)
                                } else {
                                    liveListAdapter.selectedIndex = selected - 1
                                    liveListAdapter.notifyItemChanged(selected)
                                }
                                liveListAdapter.notifyItemChanged(liveListAdapter.selectedIndex)
                            }

                            val stream = if (liveListAdapter.streams.isEmpty()) null
                            else liveListAdapter.streams[liveListAdapter.selectedIndex] as LiveStream

                            if (stream != null) playStream(stream, true)
                        } else if (current == PlayerScreen.NONE) {
                            setScreen(PlayerScreen.PLAYBACK_MENU)
                        } else {
                            // move the highlighted category one place up
                            val highlighted = categoryAdapter.highlighted
                            // Returning false when no category is being moved lets the focused
                            // list handle the key itself.
                            if (highlighted == -1) return false
                            // Up needs highlighted to be at least 2, or 3 when hasStillWatching,
                            // so the rows above that never move. Without still watching,
                            // highlighted 2 swaps with 1 and becomes 1.
                            if (highlighted >= (if (categoryAdapter.hasStillWatching()) 3 else 2)) {
                                Collections.swap(
                                    categoryAdapter.items,
                                    categoryAdapter.highlighted,
                                    categoryAdapter.highlighted - 1
                                )
                                // items is swapped first, then the adapter is told of the move and
                                // both rows are redrawn, and only then does highlighted follow the
                                // category.
                                val from = categoryAdapter.highlighted
                                val to = from - 1
                                categoryAdapter.notifyItemMoved(from, to)
                                categoryAdapter.notifyItemChanged(from)
                                categoryAdapter.notifyItemChanged(to)
                                categoryAdapter.highlighted--
                            }
                        }
                    }
                }
                return true
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (binding.streamsList.scrollState == RecyclerView.SCROLL_STATE_IDLE && binding.mainList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (arrayListOf(
                            PlayerScreen.LIVE_STREAMS,
                            PlayerScreen.SERIES_STREAMS,
                            PlayerScreen.VOD_STREAMS,
                            PlayerScreen.SEASONS_WITH_EPISODES
                        ).contains(screen)
                    ) {
                        // let the list move focus inside itself unless its last row is focused
                        val view = binding.streamsList
                        val adapter = view.adapter
                        // The search starts at the last item, or at 0 when there is no adapter.
                        var position = if (adapter != null) adapter.itemCount - 1 else 0
                        if (view.layoutManager !is GridLayoutManager && view.layoutManager !is StaggeredGridLayoutManager) {
                            if (view.findViewHolderForAdapterPosition(position)?.itemView?.hasFocus() == true) return true
                        } else {
                            val spanCount = (view.layoutManager as GridLayoutManager).spanCount
                            // Walks back over the last grid row. With 10 items and spanCount 4,
                            // remainder is 2 and rowStart is 8, so positions 9 and 8 are checked;
                            // with 8 items, remainder is 0 and positions 7 down to 4 are checked.
                            val remainder = (position + 1) % spanCount
                            val rowStart = position - (if (remainder != 0) remainder else spanCount) + 1
                            if (rowStart <= position) {
                                while (true) {
                                    if (view.findViewHolderForAdapterPosition(position)?.itemView?.hasFocus() == true) return true
                                    if (position == rowStart) break
                                    position--
                                }
                            }
                        }
                    }

                    val current = screen
                    if (current != PlayerScreen.MENU || !mainMenuAdapter.showHotIndicator) {
                        // While a live stream plays, down changes to the next channel and wraps
                        // from the last back to index 0.
                        if (current == PlayerScreen.NONE && currentStream is LiveStream) {
                            val streams = liveListAdapter.streams
                            if (streams.isNotEmpty()) {
                                if (liveListAdapter.selectedIndex == streams.size - 1) {
                                    liveListAdapter.selectedIndex = 0
                                    liveListAdapter.notifyItemChanged(streams.size - 1)
                                } else {
                                    // The post-increment redraws the old row, then selectedIndex
                                    // moves on by one and the next line redraws the new row.
                                    liveListAdapter.notifyItemChanged(liveListAdapter.selectedIndex++)
                                }
                                liveListAdapter.notifyItemChanged(liveListAdapter.selectedIndex)
                            }

                            val stream = if (liveListAdapter.streams.isEmpty()) null
                            else liveListAdapter.streams[liveListAdapter.selectedIndex] as LiveStream

                            if (stream != null) playStream(stream, true)
                        } else if (current == PlayerScreen.NONE && currentStream is VodStream) {
                            setScreen(PlayerScreen.VOD_STREAMS)
                        } else if (current == PlayerScreen.NONE) {
                            setScreen(PlayerScreen.SEASONS_WITH_EPISODES)
                        } else {
                            // move the highlighted category one place down
                            val highlighted = categoryAdapter.highlighted
                            if (highlighted == -1) return false
                            val items = categoryAdapter.items
                            // The last row cannot move down: highlighted must be at most size - 2.
                            // With 6 items, index 4 swaps with 5.
                            if (highlighted <= items.size - 2) {
                                Collections.swap(
                                    items,
                                    categoryAdapter.highlighted,
                                    categoryAdapter.highlighted + 1
                                )
                                val from = categoryAdapter.highlighted
                                val to = from + 1
                                categoryAdapter.notifyItemMoved(from, to)
                                categoryAdapter.notifyItemChanged(from)
                                categoryAdapter.notifyItemChanged(to)
                                categoryAdapter.highlighted++
                            }
                        }
                    }
                }
                return true
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // While streamsList has focus, left is returned to the system so the list moves
                // focus itself.
                if (!binding.streamsList.hasFocus()) {
                    when (screen) {
                        PlayerScreen.NONE -> {
                            // While playing, left opens the channel list for a live stream; for
                            // anything else it seeks back 10000 ms and restarts the hide timer.
                            if (currentStream is LiveStream) {
                                setScreen(PlayerScreen.LIVE_STREAMS)
                            } else {
                                scheduleControlsHide(this)
                                val current = player
                                current?.seekTo(current.currentPosition - 10000)
                            }
                        }

                        PlayerScreen.HISTORY -> setScreen(PlayerScreen.NONE)

                        PlayerScreen.CATEGORIES -> {
                            // With a view-mode button focused, left is returned to the system
                            // instead of leaving the screen.
                            if (binding.streamsAsList.hasFocus() || binding.streamsAsGrid.hasFocus()) return false
                            showMenu()
                        }

                        PlayerScreen.LIVE_STREAMS -> {
                            if (binding.streamsAsList.hasFocus() || binding.streamsAsGrid.hasFocus()) return false
                            setScreen(PlayerScreen.CATEGORIES)
                        }

                        PlayerScreen.VOD_STREAMS, PlayerScreen.SERIES_STREAMS -> {
                            // Left returns to the menu only when focus is on mainList or menuBack;
                            // inside the stream list it moves focus normally.
                            if (!binding.mainList.hasFocus() && !binding.menuBack.hasFocus()) return false
                            showMenu()
                        }

                        PlayerScreen.PLAYBACK_SUB_MENU -> setScreen(PlayerScreen.PLAYBACK_MENU)

                        PlayerScreen.SEASONS -> setScreen(PlayerScreen.SERIES_STREAMS)

                        PlayerScreen.SEASONS_WITH_EPISODES -> {
                            if (binding.streamsList.hasFocus()) return false
                            setScreen(PlayerScreen.SERIES_STREAMS)
                        }

                        PlayerScreen.SEARCH_RESULTS -> showMenu()

                        else -> return false
                    }
                    return true
                }
                return false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val current = screen
                // Right is consumed and does nothing on the main menu with the hot indicator and
                // on the playback sub menu.
                if ((current != PlayerScreen.MENU || !mainMenuAdapter.showHotIndicator) && current != PlayerScreen.PLAYBACK_SUB_MENU) {
                    if (current == PlayerScreen.NONE && currentStream is LiveStream) {
                        // While playing, right opens history for a live stream and otherwise seeks
                        // forward 10000 ms.
                        setScreen(PlayerScreen.HISTORY)
                    } else if (current == PlayerScreen.NONE) {
                        scheduleControlsHide(this)
                        val playing = player
                        playing?.seekTo(playing.currentPosition + 10000)
                    } else {
                        // Returns false, so focus moves normally, when a view-mode button is
                        // focused on the categories or live list, and on every screen other than
                        // categories, menu and search results. On those three it clicks the
                        // focused mainList row instead.
                        if (arrayOf(PlayerScreen.CATEGORIES, PlayerScreen.LIVE_STREAMS).contains(current) &&
                            (binding.streamsAsList.hasFocus() || binding.streamsAsGrid.hasFocus()) ||
                            !arrayOf(PlayerScreen.CATEGORIES, PlayerScreen.MENU, PlayerScreen.SEARCH_RESULTS).contains(screen)
                        ) {
                            return false
                        }
                        binding.mainList.focusedChild?.performClick()
                    }
                }
                return true
            }

            // CENTER and ENTER leave the when block and reach the code after it; any key not
            // listed goes to the superclass.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {}

            else -> return super.onKeyDown(keyCode, event)
        }

        // After a playback error, CENTER or ENTER retries from the saved position.
        if (resumePending) {
            startPlayback(resumePosition)
        } else {
            val current = screen
            if (current != PlayerScreen.MENU || !mainMenuAdapter.showHotIndicator) {
                // While playing, a live stream opens its channel list and anything else toggles
                // play and pause.
                if (current == PlayerScreen.NONE && currentStream is LiveStream) {
                    setScreen(PlayerScreen.LIVE_STREAMS)
                } else {
                    // On a list screen this returns false, so the focused row handles the click.
                    if (current != PlayerScreen.NONE) return false
                    togglePlayPause()
                }
            }
        }

        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val adapter = categoryAdapter
        // While categories are being edited, the next key up only clears the flag and is consumed.
        if (adapter.editing) {
            adapter.editing = false
            return true
        }

        return super.onKeyUp(keyCode, event)
    }

    fun appendDigit(digit: Int) {
        // Each digit restarts the 5000 ms timeout.
        numberHandler.removeCallbacksAndMessages(null)
        numberHandler.postDelayed(PlayerUpdateTask(this, 5), 5000)

        // show prompt and build numberString
        numberEntryActive = true
        binding.numberPrompt.visibility = View.VISIBLE
        // Keeps the last four characters. After hideNumberPrompt the text is ----, so typing 5
        // gives ----5, cut to ---5, and then 3 gives --53.
        binding.numberPrompt.text = "${binding.numberPrompt.text}$digit".substring(1)
    }

    fun hideNumberPrompt() {
        numberHandler.removeCallbacksAndMessages(null)
        numberEntryActive = false
        // Restores the four-dash base that appendDigit shifts digits into.
        binding.numberPrompt.text = "----"
        binding.numberPrompt.visibility = View.GONE
    }

    fun submitNumber() {
        // Dashes are dropped, so --53 reads as 53, and ---- gives null.
        val number = binding.numberPrompt.text.toString().replace("-", "").toIntOrNull()
        val adapter = liveListAdapter
        // channel numbers start at 1
        val stream = if (number != null && number >= 1 && number <= adapter.streams.size) {
            // The typed number selects index number - 1, so 53 picks index 52. An out-of-range
            // number leaves selectedIndex unchanged and shows the not-found toast.
            adapter.selectedIndex = number - 1
            adapter.streams[adapter.selectedIndex] as LiveStream
        } else null

        hideNumberPrompt()

        if (stream == null)
            Toast.makeText(this, R.string.err_channel_not_found, Toast.LENGTH_SHORT).show()
        else playStream(stream, true)
    }


    fun togglePlayPause() {

        // While playing, this pauses and keeps the controls up with no hide timer. When ready and
        // paused, it resumes and hides the controls 3000 ms later. In any other state, such as
        // buffering, nothing happens.
        if (player?.isPlaying == true) {

            binding.controls.status.text = getString(R.string.Play)
            player?.playWhenReady = false

            showControls()

        } else if (player?.playbackState == Player.STATE_READY &&
            player?.playWhenReady == false
        ) {

            binding.controls.status.text = getString(R.string.Pause)
            player?.playWhenReady = true
            showControls()
            binding.controls.container.postDelayed(
                hideControls,
                3000
            )

        }

    }

    fun toggleFavorite(stream: Stream) {
        // Started on the main thread, which owns the adapters: the flag and the count change before this returns.
        lifecycleScope.launch(Dispatchers.Main.immediate, block = { ToggleFavoriteTask(this@PlayerActivity, stream).toggle() })
    }

    fun playStream(stream: Stream, dismissMenu: Boolean) {
        pendingSubtitle = null

        // Series item clicked
        // -> load series-info and populate seasons/episodes
        if (stream is SeriesStream) {
            // A series is not played directly. The screen waits in a loading state while
            // LoadSeriesInfoTask runs off the main thread, and currentStream, the saved progress
            // and playback all stay as they were.
            setScreen(PlayerScreen.LOADING_SEASONS)
            lifecycleScope.launch(Dispatchers.Default, block = { LoadSeriesInfoTask(this@PlayerActivity, stream).load() })
            return
        }

        // Live stream clicked
        // -> update stream-history
        val isLive = stream is LiveStream
        if (isLive) {
            val liveItem = stream as LiveStream

            val historyStreams = historyAdapter.streams

            // History holds at most 10 entries, newest last. Replaying a stored stream moves it to
            // the end; a new stream first drops the oldest at index 0 when 10 are already stored.
            if (historyStreams.contains(liveItem)) {
                val streamIndex = historyStreams.indexOf(liveItem)

                historyStreams.removeAt(streamIndex)
                historyAdapter.notifyItemRemoved(streamIndex)

                historyStreams.add(liveItem)
                historyAdapter.lastIndex = historyStreams.size - 1
                historyAdapter.notifyItemInserted(historyAdapter.lastIndex)

            } else {
                if (historyStreams.size == 10) {
                    historyStreams.removeAt(0)
                    historyAdapter.notifyItemRemoved(0)
                }

                historyStreams.add(liveItem)
                historyAdapter.lastIndex = historyStreams.size - 1
                historyAdapter.notifyItemInserted(historyAdapter.lastIndex)
            }

            val streamIdx = liveListAdapter.selectedIndex
            val categoryIndex = categoryAdapter.selectedIndex

            // Stores the channel and category indices, writing negative ones as 0. The KTX edit
            // applies the change asynchronously.
            AppPreferences.preferences.edit {
                putInt(
                    "saved_stream_index",
                    if (streamIdx < 0) 0 else streamIdx
                )
                putInt(
                    "saved_category_index",
                    if (categoryIndex < 0) 0 else categoryIndex
                )
            }
        }

        // Before starting the next stream:
        // -> save progress, -> reset some props, -> track some props, -> hide menus
        saveProgress()
        binding.loadingData.visibility = View.GONE

        currentStream = stream
        currentEpisode = null

        // The series selection state is cleared, so a later saveProgress for this stream uses no
        // old episode.
        seasonAdapter.lastStoppedStream = null
        episodeAdapter.stream = null

        // When dismissMenu is false, the current screen stays open while the new stream starts
        // behind it.
        if (dismissMenu) setScreen(PlayerScreen.NONE)

        // a live stream starts from the beginning, a VOD resumes at its last stop position
        // ... otherwise initialize a null URI (show error message)
        val uri: Uri?
        val resumePos: Long

        if (isLive) {
            resumePos = 0
            uri = Uri.parse(stream.getStreamUri(this, userAuth))
        } else if (stream is VodStream) {
            resumePos = stream.lastStopPosition
            uri = Uri.parse(stream.getStreamUri(this, userAuth))
        } else {
            resumePos = 0
            uri = null
        }

        // if uri is null, send an error message, if not start playback & reset some options
        if (uri == null)
            Toast.makeText(this, R.string.err_play_stream, Toast.LENGTH_SHORT).show()
        else {
            // Stored for startPlayback, which reads the lateinit field.
            this.uri = uri
            currentEpisode = null
            // Clears the retry position left by an earlier error; startPlayback gets resumePos
            // instead.
            resumePosition = 0

            startPlayback(resumePos)

            binding.controls.subtitles.visibility = View.GONE

            // Setup subtitles btn
            if (currentStream !is VodStream) binding.controls.loadingSubtitles.visibility = View.GONE
            else {
                binding.controls.loadingSubtitles.visibility = View.VISIBLE

                // Subtitles load on the Default dispatcher while the loading indicator is shown.
                lifecycleScope.launch(
                    Dispatchers.Default,
                    block = { SubtitleLoader(
                        this@PlayerActivity,
                        currentStream as VodStream).invoke() }
                )
            }

        }
    }

    /**
     * Each press undoes one layer, checked in this order: number entry, visible controls, the
     * preview, a pending exit, category editing, then the screen itself. The first layer that
     * matches returns.
     */
    override fun handleBackPress() {

        if (numberEntryActive) {
            hideNumberPrompt()
            return
        }

        // controls already visible  -> hide it
        if (binding.controls.container.visibility == View.VISIBLE) {
            binding.controls.container.visibility = View.GONE
            return
        }

        if (binding.playerPreviewLayout.visibility == View.VISIBLE) {
            // The preview player is only stopped here; onPause releases it.
            previewPlayer?.stop()

            binding.playerPreviewLayout.visibility = View.INVISIBLE
            binding.playerPreview.visibility = View.INVISIBLE
            return
        }

        if (exitPending) {
            finish()
            return
        }

        if (categoryAdapter.highlighted != -1) {
            // leave category editing and restore the previous order
            categoryAdapter.highlighted = -1
            categoryAdapter.items.clear()
            categoryAdapter.items.addAll(categoryAdapter.savedItems)
            categoryAdapter.savedItems.clear()
            categoryAdapter.notifyDataSetChanged()
            setScreen(screen)
        } else if (screen == PlayerScreen.MENU) //  root menu  ->  just close it (screen NONE resumes idle state)
            setScreen(PlayerScreen.NONE)
        else if (screen == PlayerScreen.NONE) { //  playing/idle  ->  ask to quit
            // The next back press finishes the activity, unless another key clears this first.
            exitPending = true
            binding.exitConfirm.visibility = View.VISIBLE

        } else {
            showMenu()       //  sub-menu      ->  back to root menu
        }
    }

    fun setStreamsAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.streamsList.adapter = adapter
        // Columns aim at about 250 dp each, rounded to the nearest whole number. A 1920 px wide
        // screen at density 2 is 960 dp, and 960 / 250 + 0.5 = 4.34, so 4 columns.
        val metrics = resources.displayMetrics
        val minWidthDp = 250f
        val columnCount = ((metrics.widthPixels / metrics.density) / minWidthDp + 0.5).toInt()

        // A grid is used only when the type's view-mode preference is true. Series has separate
        // preferences for the series list and the episode list, told apart by screen; every other
        // case is a vertical list.
        binding.streamsList.layoutManager = when {
            currentType == "live" && AppPreferences.preferences
                .getBoolean("live_streams_list_view_mode", false) -> GridLayoutManager(this, columnCount)

            currentType == "vod" && AppPreferences.preferences
                .getBoolean("vod_streams_list_view_mode", false) -> GridLayoutManager(this, columnCount)

            currentType == "series" && screen == PlayerScreen.SERIES_STREAMS && AppPreferences.preferences
                .getBoolean("series_streams_list_view_mode", false) -> GridLayoutManager(
                this,
                columnCount
            )

            currentType == "series" && screen == PlayerScreen.SEASONS_WITH_EPISODES && AppPreferences.preferences
                .getBoolean("series_episodes_list_view_mode", false) -> GridLayoutManager(
                this,
                columnCount
            )

            else -> LinearLayoutManager(this)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        Timber.d(message = null)

        val isLive = currentStream is LiveStream
        // Every state change of a non-live stream posts updatePlayerProgress once.
        if (!isLive) progressHandler.post(updatePlayerProgress)

        when (playbackState) {

            Player.STATE_BUFFERING -> {

                // Any of these three states ends the retry mode that onPlayerError started.
                resumePending = false

                binding.controls.status.apply {
                    text = getString(R.string.Loading)
                    setTextColor(ContextCompat.getColor(this@PlayerActivity, R.color.text_action_orange))
                }

                showControls()

            }

            Player.STATE_READY -> {

                resumePending = false

                // update playback state

                val status = binding.controls.status

                // The status shows the action a press would take: Pause while playing, Play
                // otherwise.
                status.text = getString(if (player?.isPlaying == true) R.string.Pause else R.string.Play)
                status.setTextColor(ContextCompat.getColor(this, R.color.text_action_green))

                if (currentStream !is LiveStream) {

                    val duration = player?.duration

                    // Duration in ms becomes h:mm:ss; 5400000 ms is 5400 s and shows as 1:30:00.
                    // Hours are taken modulo 24.
                    val durationString = if (duration == null) "00:00:00" else run {
                        val seconds = (duration / 1000)
                        "%d:%02d:%02d".format(seconds / 3600 % 24, seconds / 60 % 60, seconds % 60)
                    }

                    binding.controls.duration.text = durationString

                    binding.controls.timeBar.setDuration(player?.duration ?: 0L)

                }

                scheduleControlsHide(this)
            }

            Player.STATE_ENDED -> {

                resumePending = false

                // replay  or  go to next episode (try auto-next)

                if (currentStream is LiveStream) {

                    // A live stream that ends starts again at the default position of the same
                    // item, which C.TIME_UNSET asks for.
                    val current = player
                    current?.seekTo(
                        current.currentMediaItemIndex,
                        C.TIME_UNSET
                    )

                } else if (
                    (currentStream is VodStream) &&
                    (vodMenuAdapter.selectedPosition == (vodMenuAdapter.items as ArrayList<*>).size - 1)
                ) {

                    binding.controls.status.apply {
                        text = getString(R.string.Replay)
                        setTextColor(ContextCompat.getColor(this@PlayerActivity, R.color.text_action_green))
                    }

                    showControls()
                } else if (currentStream is VodStream) {

                    vodMenuAdapter.selectStream(vodMenuAdapter.selectedPosition + 1)

                } else if (episodeAdapter.selectedIndex == episodeAdapter.episodes.size - 1) {

                    binding.controls.status.apply {
                        text = getString(R.string.Replay)
                        setTextColor(ContextCompat.getColor(this@PlayerActivity, R.color.text_action_green))
                    }

                    showControls()

                } else episodeAdapter.playEpisode(episodeAdapter.selectedIndex + 1)


            }
        }


    }

    fun saveProgress() {

        // Runs on pause and before each new stream. It saves nothing for live streams or when no
        // stream is set.
        val currentItem = currentStream

        if (currentItem is SeriesStream) {

            val adapter = categoryAdapter

            // A first save, with no episode stored yet, adds one to the count of the category in
            // row 1 and redraws that row.
            if (currentItem.lastStopEpisode == 0) {
                val category = (adapter.items[1] as Category)
                category.streamsCount = category.streamsCount + 1
                adapter.notifyItemChanged(1)
            }

            val seriesStream = currentItem
            // A null player, as after onPause, stores position 0.
            seriesStream.lastStopPosition = player?.currentPosition ?: 0

            val seasonsAdapter = seasonAdapter
            var seasonValue: SeriesSeason? = null

            // The playing episode's own season is stored; the selected season only stands in
            // without an episode, and with no seasons loaded either the stored season is 0.
            if (seasonsAdapter.seasons.size != 0)
                seasonValue = seasonsAdapter.seasons[seasonsAdapter.selectedIndex]

            seriesStream.lastStopSeason = currentEpisode?.season ?: seasonValue?.seasonNumber ?: 0

            seriesStream.lastStopEpisode = currentEpisode?.episodeNum ?: 0

            // This is a new CoroutineScope rather than lifecycleScope, so the write is not
            // cancelled when the activity is destroyed.
            CoroutineScope(Dispatchers.IO)
                .launch(
                    block = { SeriesStreamUpdater(
                        this@PlayerActivity,
                        seriesStream).update() }
                )
        } else if (currentItem is VodStream) {

            val adapter = categoryAdapter

            // lastStopPosition 0 marks a VOD with no saved position; saving it adds one to the
            // row-1 category count, as for series.
            if (currentItem.lastStopPosition == 0L) {
                val category = (adapter.items[1] as Category)
                category.streamsCount = category.streamsCount + 1
                adapter.notifyItemChanged(1)
            }

            val vod = currentItem
            vod.lastStopPosition = player?.currentPosition ?: 0

            CoroutineScope(Dispatchers.IO)
                .launch(
                    block = { VodStreamUpdater(
                        this@PlayerActivity,
                        vod).update() }
                )
        }
    }

    /**
     * Any other type falls back to the live title.
     */
    fun titleRes(): Int = when (currentType) {
        "live" -> R.string.LiveTitle
        "vod" -> R.string.VodTitle
        "series" -> R.string.SeriesTitle
        else -> R.string.LiveTitle
    }

    /**
     * callback for when [ExoPlayer] fails to load a source
     *
     * @param error info about the error
     */
    override fun onPlayerError(error: PlaybackException) {

        Timber.e(message = null)

        // Keeps the position reached so CENTER or ENTER can restart there; a null player gives 0.
        resumePosition = player?.currentPosition ?: 0

        resumePending = true

        // showControls acts only on screen NONE; the status text and the toast appear on any
        // screen.
        showControls()

        val status = binding.controls.status

        status.text = getString(R.string.err_play_stream)
        status.setTextColor(ContextCompat.getColor(this, R.color.text_action_orange))

        Toast.makeText(
            this, R.string.err_play_stream,
            Toast.LENGTH_SHORT
        ).show()

    }

    /**
     * callback for when [ExoPlayer] changes video size
     *
     * @param videoSize the video resolution object
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        binding.controls.quality.visibility = View.VISIBLE

        // Quality is judged by width only: 1280x720 shows as 1280x720 HD, 1920 wide as FHD, 3840
        // and wider as 4K, and anything narrower than 1280 as SD.
        val qualityLabel = run {
            val width = videoSize.width

            var quality = ""
            if (width >= 3840) quality = "4K"
            else if (width >= 1920) quality = "FHD"
            else if (width >= 1280) quality = "HD"
            else quality = "SD"

            "${width}x${videoSize.height} $quality"
        }

        binding.controls.quality.text = qualityLabel
    }

    /**
     * Every switch first hides the empty-list labels and the controls, then shows the views of the
     * new screen. Only MENU adds the spacing decoration and only CATEGORIES attaches touchHelper;
     * most other list screens remove the decoration and detach touchHelper.
     */
    fun setScreen(newScreen: PlayerScreen) {
        screen = newScreen
        ViewUtils.hide(binding.noItems)
        ViewUtils.hide(binding.streamsNoItems)
        ViewUtils.hide(binding.controls.container)

        when (newScreen) {

            PlayerScreen.NONE -> {
                // Returning to playback takes the type from the stream, or series when there is
                // none.
                currentType = currentStream?.type ?: "series"
                previewPlayer?.stop()
                ViewUtils.hide(binding.playbackMenu.menuLayout)
                binding.playerPreviewLayout.visibility = View.INVISIBLE
                binding.playerPreview.visibility = View.INVISIBLE
                ViewUtils.hide(binding.listLayout)
                ViewUtils.hide(binding.historyListLayout)
                ViewUtils.hide(binding.streamsList)
                // The controls show only when the player exists and is not playing; a null player
                // skips them.
                if (player?.isPlaying == false) showControls()
            }

            PlayerScreen.HISTORY -> {
                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.historyListLayout)
                ViewUtils.hide(binding.listLayout)
                ViewUtils.hide(binding.streamsList)
                // The history list is scrolled to the newest entry once the post runs.
                binding.historyListRv.post(
                    ScrollAndFocusRunnable(
                        binding.historyListRv,
                        historyAdapter.lastIndex, null, 0
                    )
                )
            }

            PlayerScreen.CATEGORIES -> {
                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.menuBack)
                ViewUtils.show(binding.listLayout)
                ViewUtils.show(binding.mainList)
                ViewUtils.hide(binding.streamsList)
                ViewUtils.show(binding.streamsAsList)
                ViewUtils.show(binding.streamsAsGrid)
                binding.listTitle.text = getString(titleRes())
                binding.listSubtitle.text = getString(R.string.NothingPlayingLabel)

                // With no categories, noItems shows and mainList keeps whatever adapter it had.
                if (categoryAdapter.items.size == 0) {
                    ViewUtils.show(binding.noItems)
                } else {
                    binding.mainList.removeItemDecoration(mainMenuSpacing)
                    // The only screen that attaches touchHelper to mainList; the other list
                    // screens pass null to detach it.
                    touchHelper.attachToRecyclerView(binding.mainList)
                    binding.mainList.adapter = categoryAdapter
                    binding.mainList.post(
                        ScrollAndFocusRunnable(
                            binding.mainList,
                            categoryAdapter.selectedIndex,
                            null, 0
                        )
                    )
                }
            }

            PlayerScreen.LIVE_STREAMS -> {

                currentType = "live"

                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.menuBack)
                ViewUtils.show(binding.listLayout)
                ViewUtils.hide(binding.loadingData)
                ViewUtils.show(binding.streamsAsList)
                ViewUtils.show(binding.streamsAsGrid)
                binding.listTitle.text = getString(titleRes())
                binding.listSubtitle.text = getString(R.string.NothingPlayingLabel)
                binding.mainList.removeItemDecoration(
                    mainMenuSpacing
                )

                touchHelper.attachToRecyclerView(
                    null
                )

                // Categories load only when mainList holds another adapter, that is, on arrival
                // from a non-category screen. The menuHandler queue is cleared first, then the
                // load runs on IO.
                if (binding.mainList.adapter !is CategoryAdapter) {
                    binding.mainList.adapter =
                        categoryAdapter

                    val categoryType =
                        MainMenuItem.LIVE_STREAMS
                    menuHandler.removeCallbacksAndMessages(
                        null
                    )
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = { LoadPlayerDataTask(
                            categoryType,
                            this@PlayerActivity).load() }
                    )
                }

                // An empty list shows streamsNoItems and keeps streamsList hidden; otherwise the
                // list gets liveListAdapter and scrolls to the selected channel.
                if (liveListAdapter.streams.size == 0) {
                    ViewUtils.show(binding.streamsNoItems)
                } else {
                    ViewUtils.show(binding.streamsList)
                    setStreamsAdapter(
                        liveListAdapter
                    )
                    binding.streamsList.post(
                        ScrollAndFocusRunnable(
                            binding.streamsList,
                            liveListAdapter.selectedIndex,
                            null, 0
                        )
                    )
                }
            }

            PlayerScreen.VOD_STREAMS -> {

                currentType = "vod"

                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.listLayout)
                ViewUtils.show(binding.mainList)
                ViewUtils.hide(binding.loadingData)
                ViewUtils.show(binding.streamsAsList)
                ViewUtils.show(binding.streamsAsGrid)
                binding.listTitle.text = getString(titleRes())
                binding.mainList.removeItemDecoration(
                    mainMenuSpacing
                )
                touchHelper.attachToRecyclerView(
                    null
                )
                // The VOD and series screens reuse the categories already in categoryAdapter
                // without loading them again.
                if (binding.mainList.adapter !is CategoryAdapter) {
                    binding.mainList.adapter =
                        categoryAdapter
                }
                // The selected VOD entry is scrolled into view after the layout manager is chosen
                // in setStreamsAdapter.
                if ((vodMenuAdapter.items as ArrayList<*>).size == 0) {
                    ViewUtils.show(binding.streamsNoItems)
                } else {
                    ViewUtils.show(binding.streamsList)
                    setStreamsAdapter(vodMenuAdapter)
                    binding.streamsList.post(
                        ScrollAndFocusRunnable(
                            binding.streamsList,
                            vodMenuAdapter.selectedPosition,
                            null, 0
                        )
                    )
                }
            }

            PlayerScreen.SERIES_STREAMS -> {

                currentType = "series"

                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.listLayout)
                ViewUtils.show(binding.mainList)
                ViewUtils.hide(binding.loadingData)
                ViewUtils.show(binding.streamsAsList)
                ViewUtils.show(binding.streamsAsGrid)
                binding.listTitle.text = getString(titleRes())
                binding.mainList.removeItemDecoration(
                    mainMenuSpacing
                )
                touchHelper.attachToRecyclerView(
                    null
                )
                if (binding.mainList.adapter !is CategoryAdapter) {
                    binding.mainList.adapter =
                        categoryAdapter
                }
                if ((seriesMenuAdapter.items as ArrayList<*>).size == 0) {
                    ViewUtils.show(binding.streamsNoItems)
                } else {
                    ViewUtils.show(binding.streamsList)
                    setStreamsAdapter(
                        seriesMenuAdapter
                    )
                    binding.streamsList.post(
                        ScrollAndFocusRunnable(
                            binding.streamsList,
                            seriesMenuAdapter.selectedPosition,
                            null, 0
                        )
                    )
                }
            }

            // ===== MAIN MENU ===== \\

            PlayerScreen.MENU -> {

                ViewUtils.hide(binding.menuBack)
                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.listLayout)
                ViewUtils.hide(binding.streamsList)
                ViewUtils.hide(binding.streamsAsList)
                ViewUtils.hide(binding.streamsAsGrid)
                binding.listSubtitle.text = getString(R.string.menu_subtitle)
                binding.listTitle.text = getString(R.string.MenuTitle)

                touchHelper.attachToRecyclerView(
                    null
                )

                // The spacing is added once: only when it has been set and mainList has no
                // decoration yet.
                if (::mainMenuSpacing.isInitialized &&
                    binding.mainList.itemDecorationCount == 0
                ) {
                    binding.mainList.addItemDecoration(
                        mainMenuSpacing
                    )
                }

                binding.mainList.adapter =
                    mainMenuAdapter

                binding.mainList.post(
                    ScrollAndFocusRunnable(
                        binding.mainList,
                        mainMenuAdapter.selectedIndex,
                        null, 0
                    )
                )
            }

            // ===== PLAYBACK MENU ===== \\

            PlayerScreen.PLAYBACK_MENU -> {
                // Opens with the sub menu hidden and the track menu scrolled to row 0.
                ViewUtils.hide(binding.playbackMenu.subMenu)
                ViewUtils.show(binding.playbackMenu.menuLayout)
                val menu = binding.playbackMenu.menu
                menu.post(
                    ScrollAndFocusRunnable(
                        menu, 0, null, 0
                    )
                )
            }

            // Only shows the sub menu; the playback menu stays visible underneath.
            PlayerScreen.PLAYBACK_SUB_MENU -> ViewUtils.show(binding.playbackMenu.subMenu)

            // Shown while LoadSeriesInfoTask runs: both lists are hidden and the loading label and
            // indicator are up.
            PlayerScreen.LOADING_SEASONS -> {
                currentType = "series"
                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.listLayout)
                ViewUtils.show(binding.loadingData)
                ViewUtils.show(binding.menuBack)
                ViewUtils.hide(binding.streamsList)
                ViewUtils.hide(binding.mainList)
                ViewUtils.hide(binding.streamsAsList)
                ViewUtils.hide(binding.streamsAsGrid)
                binding.listTitle.text = getString(R.string.LoadingLabel)
            }

            PlayerScreen.SEASONS -> {
                currentType = "series"
                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.menuBack)
                ViewUtils.hide(binding.loadingData)
                ViewUtils.show(binding.listLayout)
                ViewUtils.show(binding.mainList)
                ViewUtils.show(binding.streamsAsList)
                ViewUtils.show(binding.streamsAsGrid)
                binding.listTitle.text = getString(R.string.LoadingLabel)
                binding.listSubtitle.text = getString(R.string.NothingPlayingLabel)
                binding.mainList.removeItemDecoration(
                    mainMenuSpacing
                )
                touchHelper.attachToRecyclerView(
                    null
                )

                // With no seasons loaded, mainList is hidden and noItems shows instead.
                if (seasonAdapter.seasons.size == 0) {
                    ViewUtils.hide(binding.mainList)
                    ViewUtils.show(binding.noItems)
                } else {
                    ViewUtils.show(binding.mainList)
                    binding.mainList.adapter =
                        seasonAdapter

                    binding.mainList.post(
                        ScrollAndFocusRunnable(
                            binding.mainList,
                            seasonAdapter.selectedIndex,
                            null, 0
                        )
                    )
                }
            }

            PlayerScreen.SEASONS_WITH_EPISODES -> {

                currentType = "series"

                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.menuBack)
                ViewUtils.show(binding.listLayout)
                ViewUtils.show(binding.mainList)
                ViewUtils.show(binding.streamsAsList)
                ViewUtils.show(binding.streamsAsGrid)
                binding.listTitle.text = getString(R.string.LoadingLabel)
                binding.listSubtitle.text = getString(R.string.NothingPlayingLabel)
                binding.mainList.removeItemDecoration(
                    mainMenuSpacing
                )
                touchHelper.attachToRecyclerView(
                    null
                )

                // Seasons are set only when mainList holds another adapter. Empty seasons hide
                // mainList and show noItems.
                if (binding.mainList.adapter !is SeriesSeasonAdapter) {
                    if (seasonAdapter.seasons.size == 0) {
                        ViewUtils.hide(binding.mainList)
                        ViewUtils.show(binding.noItems)
                    } else {
                        ViewUtils.show(binding.mainList)
                        binding.mainList.adapter = seasonAdapter
                    }
                }

                if (episodeAdapter.episodes.size == 0) {
                    ViewUtils.show(binding.streamsNoItems)
                } else {
                    ViewUtils.show(binding.streamsList)
                    setStreamsAdapter(
                        episodeAdapter
                    )

                    // Scrolls mainList to the selected season and passes a PlayerUpdateTask along
                    // to ScrollAndFocusRunnable.
                    binding.mainList.post(
                        ScrollAndFocusRunnable(
                            binding.mainList,
                            seasonAdapter.selectedIndex,
                            PlayerUpdateTask(this, 3), 0
                        )
                    )
                }
            }

            PlayerScreen.SEARCH_RESULTS -> {
                ViewUtils.hide(binding.playbackMenu.menuLayout)
                ViewUtils.show(binding.listLayout)
                ViewUtils.hide(binding.streamsList)
                binding.listTitle.text = getString(R.string.SearchResultsTitle)
                binding.listSubtitle.text = getString(R.string.NothingPlayingLabel)
                binding.mainList.removeItemDecoration(
                    mainMenuSpacing
                )
                touchHelper.attachToRecyclerView(
                    null
                )
                // Search results go into mainList through seriesListAdapter while streamsList
                // stays hidden.
                binding.mainList.adapter =
                    seriesListAdapter

                binding.listLayout.post(
                    PlayerUpdateTask(
                        this,
                        4
                    )
                )
            }

            else -> {}
        }

    }

    /**
     * Needs currentStream and the lateinit uri, both set by playStream; with no stream nothing
     * happens.
     */
    fun startPlayback(startPosition: Long) {

        val stream = currentStream

        // A series shows the episode cover, which is null when no episode is set; other streams
        // show their icon.
        if (stream != null) {

            // update views and player state for the current stream

            Glide.with(this)
                .load(
                    if (stream is SeriesStream)
                        currentEpisode?.cover
                    else stream.icon
                ).into(binding.controls.icon)

            // The control labels are reset before the new stream reports its own values.
            binding.controls.timeBar.setPosition(0L)
            binding.controls.details.text = ""
            binding.controls.position.text = "00:00:00"
            binding.controls.duration.text = "00:00:00"
            // Shows selectedIndex + 1 for every stream type, not only live.
            binding.controls.channelNumber.text =
                (liveListAdapter.selectedIndex + 1).toString()
            binding.controls.quality.visibility = View.INVISIBLE

            binding.controls.streamTitle.text = "${stream.name}${
                currentEpisode?.let {
                    " (S:${it.season} E:${it.episodeNum})"
                } ?: ""
            }"

            val isLive = stream is LiveStream
            // Live streams hide the seek bar but keep its space, since INVISIBLE still takes part
            // in layout.
            binding.controls.seekBarLayout.visibility = if (!isLive) View.VISIBLE else View.INVISIBLE

            // With no player, as after onPause, nothing is loaded, but the labels above are
            // already reset.
            player?.apply {
                val mediaUri = uri
                Timber.d(message = null)
                // Live streams read through DefaultDataSource wrapping an explicit
                // DefaultHttpDataSource.Factory; other streams use DefaultDataSource with its
                // default HTTP source. Both feed a progressive media source, so no manifest format
                // is parsed.
                val dataSourceFactory: DataSource.Factory = if (!isLive)
                    DefaultDataSource.Factory(
                        this@PlayerActivity
                    ) else
                    DefaultDataSource.Factory(
                        this@PlayerActivity,
                        DefaultHttpDataSource.Factory()
                    )
                val mediaSourceFactory = ProgressiveMediaSource.Factory(
                    dataSourceFactory
                )
                val mediaItem = MediaItem.fromUri(mediaUri)
                val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

                setMediaSource(mediaSource)
                playWhenReady = true
                prepare()
                // The seek follows prepare. The start position is 0 for live and the saved stop
                // position for VOD, or resumePosition on a retry.
                seekTo(startPosition)
            }

            ticker.apply {
                // Started only once; later calls leave the ticker running and lastTime unchanged.
                if (!isStarted) {
                    isStarted = true
                    tickerHandler.sendEmptyMessage(1)
                    lastTime = SystemClock.elapsedRealtime()

                }

            }

            // The stream's category is resolved on IO after each start.
            lifecycleScope.launch(
                Dispatchers.IO,
                block = { StreamCategoryResolver(
                    this@PlayerActivity, stream).resolve() }
            )

        }


    }

    fun showControls() {
        // On any other screen the controls stay hidden and no earlier hide is cancelled.
        if (screen != PlayerScreen.NONE) return

        binding.controls.container.visibility = View.VISIBLE
        // Takes back a hide posted earlier through container.postDelayed, and nothing else that
        // waits on the window's handler.
        binding.controls.container.removeCallbacks(hideControls)
    }

    /**
     * Clears the stored catalogue, favourites, progress and category order with it, and loads the
     * playlist again (as the reload does).
     */
    fun clearData() {
        // Dismisses the tab dialog and empties every table on IO. Only after clearAllTables
        // returns does the ViewModeClickListener click run on the main thread.
        tabDialog?.dismiss()
        lifecycleScope.launch(Dispatchers.IO) {
            AppDB.Companion.getInstance(this@PlayerActivity).clearAllTables()
            withContext(Dispatchers.Main) { ViewModeClickListener(this@PlayerActivity, 0).onClick(binding.root) }
        }
    }

    fun showMenu() {
        setScreen(
            PlayerScreen.MENU
        )
    }

    fun showQuitDialog() {
        tabDialog?.dismiss()

        val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null)

        val dialog = AlertDialog.Builder(this, R.style.dialog_BlueberryDark)
            .setView(dialogView)
            .create()

        // Cancel dismisses through DialogDismissListener, and confirm passes the click to
        // ViewModeClickListener with 0, the same listener clearData calls.
        dialogView.findViewById<Button>(R.id.exitCancel)
            .setOnClickListener(DialogDismissListener(dialog, 1))

        val confirmButton =
            dialogView.findViewById<Button>(R.id.exitConfirm)

        confirmButton.setOnClickListener(ViewModeClickListener(this, 0))

        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        // Posted, so it runs after show() has returned.
        confirmButton.post(FocusRequestTask(confirmButton, 1))
    }

    /**
     * callback for when [ExoPlayer]'s tracks availability changes
     *
     * @param tracks track-groups indexed by type
     */
    override fun onTracksChanged(
        tracks: Tracks
    ) {
        // Empty track lists are ignored, so a pending subtitle waits for a change that has groups.
        if (tracks.groups.isEmpty()) {
            return
        }

        // case of subtitle auto-selection before playback

        val wantedSub = pendingSubtitle

        if (wantedSub != null) {
            val player = player

            if (player != null) {
                // The merged source prefixes its second child's (the subtitle's) track ids with "1:".
                val subtitleOverride = TracksInfo.getSubtitleTrackOverride(
                    tracks,
                    "1:${wantedSub.fileId}"
                )

                if (subtitleOverride != null) {
                    val paramsBuilder = player.trackSelectionParameters.buildUpon()

                    // Text tracks are enabled before the override is added, so the chosen subtitle
                    // can be selected.
                    paramsBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)

                    paramsBuilder.addOverride(subtitleOverride)

                    player.trackSelectionParameters = paramsBuilder.build()

                }

            }

            // The request is used up even when no player or matching track was found, and the
            // track sorting below is skipped for this change.
            pendingSubtitle = null
            return
        }

        // case of specified track(s) availability

        TracksInfo.sortTracksByType(
            tracks,
            tracksOverride
        )

    }

    override fun onPause() {
        super.onPause()

        // The tick callback is detached first; progress is saved while player still holds its
        // position, and only then are both players stopped, released and set to null.
        ticker.callback = null

        saveProgress()

        player?.apply {
            stop()
            release()
        }
        // Setting player to null lets onResume tell that the players must be rebuilt.
        player = null

        previewPlayer?.apply {
            stop()
            release()
        }
        previewPlayer = null

    }

    override fun onResume() {
        super.onResume()
        ticker.callback = tickCallback
        // On API 23 and lower, players are always made here. Above that, onStart made them and
        // this rebuilds them only when player is null: on API 30, onStart creates them and
        // onResume skips, but after onPause and a direct onResume both are created here.
        if ((Util.SDK_INT <= Build.VERSION_CODES.M) || (player == null)) {

            player = PlayerFactory.create(
                binding.playerView,
                this,
                this
            )
            val preview =
                PlayerFactory.create(
                    binding.playerPreview,
                    this,
                    null
                )
            previewPlayer = preview
            // The preview player is muted, and it is created with null where the main player gets
            // this.
            preview.volume = 0f

        }

    }

    override fun onStart() {
        super.onStart()
        // On API 24 and above, players are created in onStart; the previous ones were already
        // released and set to null in onPause.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            player = PlayerFactory.create(
                binding.playerView,
                this,
                this
            )
            previewPlayer =
                PlayerFactory.create(
                    binding.playerPreview,
                    this,
                    null
                )
            // Muted, as onResume makes it.
            previewPlayer?.volume = 0f
        }

    }

}
