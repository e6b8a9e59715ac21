/*
 * Builds one of PlayerActivity's dependencies on each call, picking the branch by an integer tag.
 * Tag 0 inflates the player layout and gathers its views into nested view-binding objects,
 * stopping at the first required ID it cannot find. Tags 1 and 4 fetch data-access objects from
 * the app database. Tag 2 wraps a drag callback that edits the activity's category adapter in
 * place: its items list and its highlighted position. Tag 3 yields null, and every other tag reads
 * a serialized extra from the activity's current intent, so that branch depends on the intent
 * being set when invoke runs.
 */
package app.player.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fendenix.R
import com.fendenix.db.AppDB
import java.util.Collections

// Produces one of PlayerActivity's dependencies, chosen by tag; T is the type of the property it fills.
class PlayerActivityDependency<T>(
    @JvmField val activity: com.fendenix.activities.PlayerActivity,
    @JvmField val tag: Int
) : () -> T {
    /**
     * Each call builds its result again when invoked: tag 0 inflates a new view tree and tag 2
     * constructs a new object. Tags 0 to 4 each have their own branch, and any other tag falls
     * through to the intent read below instead of failing. The result is cast to T unchecked, so
     * the property filled must have the type its tag yields.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): T = when (tag) {
        // The run block yields the finished ActivityPlayerBinding. The lookups run from top to
        // bottom, so the exception reports the earliest missing ID in this order, not every
        // missing one.
        0 -> run {
            // With a null parent and attachToRoot false, the inflater returns the detached layout
            // root. The layout_ attributes on that root are not turned into layout params, and
            // attaching it to a window is left to whoever uses the binding.
            val root = activity.getLayoutInflater().inflate(R.layout.activity_player, null, false)

            // findChildViewById searches the whole subtree under root and returns null when no
            // view has the ID. The nullable cast keeps that null, so the elvis throws a
            // NullPointerException whose message carries the full resource name in
            // package:id/entry form. A view that exists but has a different class fails the cast
            // first, with ClassCastException.
            val exitConfirm = ViewBindings.findChildViewById(root, R.id.exitConfirm) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.exitConfirm)
                        )
                )

            val historyListTitle = ViewBindings.findChildViewById(root, R.id.historyListTitle) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.historyListTitle)
                        )
                )

            // The layout must declare this view as LinearLayoutCompat or a subclass; a plain
            // LinearLayout there would fail the cast.
            val historyListLayout = ViewBindings.findChildViewById(root, R.id.historyListLayout) as
                androidx.appcompat.widget.LinearLayoutCompat? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.historyListLayout)
                        )
                )

            // historyListRv is one of three RecyclerViews handed to the activity binding, together
            // with mainList and streamsList, so their order at the constructor matters.
            val historyListRv = ViewBindings.findChildViewById(root, R.id.historyListRv) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.historyListRv)
                        )
                )

            // The cast needs the layout to inflate the custom AutoScrollingTextView class itself;
            // a plain TextView with the same ID would throw ClassCastException.
            val mainListHeader = ViewBindings.findChildViewById(root, R.id.mainListHeader) as
                com.fendenix.custom.AutoScrollingTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.mainListHeader)
                        )
                )

            // listSubtitle and listTitle share a type and sit next to each other in the
            // constructor call below, so swapping them would still compile.
            val listSubtitle = ViewBindings.findChildViewById(root, R.id.listSubtitle) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.listSubtitle)
                        )
                )

            val listTitle = ViewBindings.findChildViewById(root, R.id.listTitle) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.listTitle)
                        )
                )

            val listLayout = ViewBindings.findChildViewById(root, R.id.listLayout) as
                androidx.constraintlayout.widget.ConstraintLayout? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.listLayout)
                        )
                )

            // loadingData is a framework ProgressBar, not an AppCompat widget, so its declared
            // type in the layout must match exactly that or a subclass.
            val loadingData = ViewBindings.findChildViewById(root, R.id.loadingData) as
                android.widget.ProgressBar? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.loadingData)
                        )
                )

            val mainList = ViewBindings.findChildViewById(root, R.id.mainList) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.mainList)
                        )
                )

            val menuBack = ViewBindings.findChildViewById(root, R.id.menuBack) as
                androidx.appcompat.widget.AppCompatImageButton? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.menuBack)
                        )
                )

            // noItems is typed as the framework TextView, so any TextView subclass in the layout,
            // AppCompat included, passes this cast.
            val noItems = ViewBindings.findChildViewById(root, R.id.noItems) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.noItems)
                        )
                )

            val numberPrompt = ViewBindings.findChildViewById(root, R.id.numberPrompt) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.numberPrompt)
                        )
                )

            // The explicit type argument means no cast happens here, so this step can only fail on
            // a missing ID. The menu, playbackMenuTitle and subMenu lookups below search only
            // inside this view, so those IDs must live in its subtree; a view elsewhere in root
            // with the same ID is not found.
            val playbackMenu = ViewBindings.findChildViewById<android.view.View>(root, R.id.playbackMenu)
                ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.playbackMenu)
                        )
                )

            // The error message reads resources through playbackMenu rather than root; both come
            // from the same inflated tree, so the text has the same form.
            val menu = ViewBindings.findChildViewById(playbackMenu, R.id.menu) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playbackMenu.getResources().getResourceName(R.id.menu)
                        )
                )

            // The cast comes after the menu lookup. A container of the wrong type therefore
            // passes that check and then fails here with ClassCastException, not the missing-view
            // message.
            val menuLayout = playbackMenu as androidx.constraintlayout.widget.ConstraintLayout

            val playbackMenuTitle = ViewBindings.findChildViewById(playbackMenu, R.id.playbackMenuTitle) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playbackMenu.getResources().getResourceName(R.id.playbackMenuTitle)
                        )
                )

            val subMenu = ViewBindings.findChildViewById(playbackMenu, R.id.subMenu) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playbackMenu.getResources().getResourceName(R.id.subMenu)
                        )
                )

            // menuLayout is passed in both the first and the third slots. menu and subMenu are
            // both RecyclerViews, so their positions decide which list the binding exposes under
            // which name.
            val playbackMenuBinding = app.common.databinding.DialogRcvSpeedAutoplayBinding(
                menuLayout, menu, menuLayout, subMenu
            )

            // playerPreview and playerView are both media3 PlayerView instances; the binding tells
            // them apart only by argument position.
            val playerPreview = ViewBindings.findChildViewById(root, R.id.playerPreview) as
                androidx.media3.ui.PlayerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.playerPreview)
                        )
                )

            // playerPreviewLayout is searched from root, not from the controls container, so it
            // must sit outside that subtree or still be reachable under root.
            val playerPreviewLayout = ViewBindings.findChildViewById(root, R.id.playerPreviewLayout) as
                androidx.appcompat.widget.LinearLayoutCompat? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.playerPreviewLayout)
                        )
                )

            val playerView = ViewBindings.findChildViewById(root, R.id.playerView) as
                androidx.media3.ui.PlayerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.playerView)
                        )
                )

            // Same pattern as the playbackMenu container: the nested lookups below are scoped to this
            // view, and the ConstraintLayout cast further down can throw ClassCastException.
            val controls = ViewBindings.findChildViewById<android.view.View>(root, R.id.controls)
                ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.controls)
                        )
                )

            // category is looked up before the container cast at the next step, so a controls view
            // of the wrong class still reports a missing category by NullPointerException first.
            val category = ViewBindings.findChildViewById(controls, R.id.category) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.category)
                        )
                )

            val container = controls as androidx.constraintlayout.widget.ConstraintLayout

            // From here on, every control view is searched inside controls only.
            val channelNumber = ViewBindings.findChildViewById(controls, R.id.channelNumber) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.channelNumber)
                        )
                )

            val details = ViewBindings.findChildViewById(controls, R.id.details) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.details)
                        )
                )

            val controlsBarrier = ViewBindings.findChildViewById(controls, R.id.controlsBarrier) as
                androidx.constraintlayout.widget.Barrier? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.controlsBarrier)
                        )
                )

            // loadingSubtitles shares AppCompatTextView with details, quality, downloadSpeed and
            // duration, so all five rely on positional order in PlayerControlViewBinding.
            val loadingSubtitles = ViewBindings.findChildViewById(controls, R.id.loadingSubtitles) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.loadingSubtitles)
                        )
                )

            val icon = ViewBindings.findChildViewById(controls, R.id.icon) as
                android.widget.ImageView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.icon)
                        )
                )

            // The variable is streamTitle but the ID searched is name, so the error message for a
            // missing view ends in id/name.
            val streamTitle = ViewBindings.findChildViewById(controls, R.id.name) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.name)
                        )
                )

            // DefaultTimeBar is the media3 class; the layout must use it or a subclass for the
            // cast to pass.
            val timeBar = ViewBindings.findChildViewById(controls, R.id.timeBar) as
                androidx.media3.ui.DefaultTimeBar? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.timeBar)
                        )
                )

            val seekBarLayout = ViewBindings.findChildViewById(controls, R.id.seekBarLayout) as
                androidx.appcompat.widget.LinearLayoutCompat? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.seekBarLayout)
                        )
                )

            val position = ViewBindings.findChildViewById(controls, R.id.position) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.position)
                        )
                )

            val quality = ViewBindings.findChildViewById(controls, R.id.quality) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.quality)
                        )
                )

            // downloadSpeed is given to the control binding between quality and status, matching
            // the order of these lookups.
            val downloadSpeed = ViewBindings.findChildViewById(controls, R.id.downloadSpeed) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.downloadSpeed)
                        )
                )

            val status = ViewBindings.findChildViewById(controls, R.id.status) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.status)
                        )
                )

            // subtitles is an AppCompatImageView, while icon above is a framework ImageView, so
            // the two casts accept different sets of classes.
            val subtitles = ViewBindings.findChildViewById(controls, R.id.subtitles) as
                androidx.appcompat.widget.AppCompatImageView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.subtitles)
                        )
                )

            val clockTime = ViewBindings.findChildViewById(controls, R.id.clockTime) as
                android.widget.TextClock? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.clockTime)
                        )
                )

            // duration is the last lookup inside controls; after it, every control view passed to
            // the binding is known to be non-null.
            val duration = ViewBindings.findChildViewById(controls, R.id.duration) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            controls.getResources().getResourceName(R.id.duration)
                        )
                )

            // container fills two slots, as the binding root and as a view field. As with the
            // activity binding, the compiler will not catch a swap between same-typed arguments.
            val controlsBinding = com.fendenix.databinding.PlayerControlViewBinding(
                container, category, container,
                channelNumber, details, loadingSubtitles, icon, streamTitle,
                timeBar, seekBarLayout, position, quality, downloadSpeed, status,
                subtitles, duration
            )

            // The stream views from here on are searched from root again, not from controls or
            // playbackMenu.
            val streamsAsGrid = ViewBindings.findChildViewById(root, R.id.streamsAsGrid) as
                androidx.appcompat.widget.AppCompatImageButton? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.streamsAsGrid)
                        )
                )

            val streamsAsList = ViewBindings.findChildViewById(root, R.id.streamsAsList) as
                androidx.appcompat.widget.AppCompatImageButton? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.streamsAsList)
                        )
                )

            // streamsList is the third RecyclerView given to the activity binding; it is passed
            // after streamsAsGrid and streamsAsList.
            val streamsList = ViewBindings.findChildViewById(root, R.id.streamsList) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.streamsList)
                        )
                )

            val streamsNoItems = ViewBindings.findChildViewById(root, R.id.streamsNoItems) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(R.id.streamsNoItems)
                        )
                )

            // The root is cast to ConstraintLayout only here, after every lookup has succeeded, so
            // a layout with another root class gets through all the checks and then throws
            // ClassCastException. The arguments are positional, and several share a type, so they
            // must follow the constructor's parameter order.
            com.fendenix.databinding.ActivityPlayerBinding(
                root as androidx.constraintlayout.widget.ConstraintLayout,
                exitConfirm,
                historyListLayout,
                historyListRv,
                listSubtitle,
                listTitle,
                listLayout,
                loadingData,
                mainList,
                mainListHeader,
                menuBack,
                noItems,
                numberPrompt,
                playbackMenuBinding,
                playerPreview,
                playerPreviewLayout,
                playerView,
                controlsBinding,
                streamsAsGrid,
                streamsAsList,
                streamsList,
                streamsNoItems,
            )
        }

        // The activity is passed as the context for AppDB.Companion.getInstance. Whether repeated
        // calls share one database object depends on getInstance, not on this branch.
        1 -> AppDB.Companion.getInstance(activity).categoryDao()
        // Dragging a category row moves it, as the up and down keys do while the categories are
        // being reordered (highlighted set); the fixed rows on top stay in place.
        2 -> ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            // Returning false refuses the move, and ItemTouchHelper leaves the dragged row where
            // it was.
            override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // The adapter is read from the activity on every move, so the callback always
                // edits whatever adapter the activity holds at drag time, not one captured when
                // the helper was built.
                val adapter = activity.categoryAdapter
                // fixed counts the locked rows at the top. With a still-watching row, positions 0
                // and 1 are locked, so a drag from 3 to 1 is refused; without one, only position 0
                // is locked.
                val fixed = if (adapter.hasStillWatching()) 2 else 1
                // adapterPosition is RecyclerView.NO_POSITION, -1, for a holder with no current
                // position. Since -1 is below fixed, such a move is refused here before it can
                // reach Collections.swap.
                if (adapter.highlighted == -1 || from.adapterPosition < fixed || to.adapterPosition < fixed) return false
                // The backing list is changed before the notify call, so the adapter data already
                // matches when the move is animated. A swap trades only the two entries: a drag
                // from 3 to 4 exchanges those two items and leaves every other row alone. The
                // items list must be mutable.
                Collections.swap(adapter.items, from.adapterPosition, to.adapterPosition)
                // notifyItemMoved animates the row rather than rebinding the whole list, which
                // lets the drag keep going smoothly.
                adapter.notifyItemMoved(from.adapterPosition, to.adapterPosition)
                // highlighted follows the dragged row, so after a move from 3 to 4 the highlight
                // sits at 4, on the same item.
                adapter.highlighted = to.adapterPosition
                // Returning true tells ItemTouchHelper the move took effect, so it keeps tracking
                // the row from its new position.
                return true
            }

            // The swipe directions passed to SimpleCallback are 0, so swiping is turned off and
            // this body is left empty.
            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
        })
        // PlayerActivity's extraBinding holds nothing that is read.
        3 -> null
        // Same database lookup as tag 1, but this branch returns the stream data-access object.
        4 -> AppDB.Companion.getInstance(activity).streamDao()
        else -> {
            // getSerializableExtra returns null when the intent has no user_auth extra.
            val serial = activity.getIntent().getSerializableExtra("user_auth")

            // The cast to the non-null UserAuth throws when the extra is missing, and also when it
            // holds an object of another class.
            serial as com.fendenix.models.UserAuth
        }
    } as T
}
