package app.player.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fendenix.db.AppDB
import java.util.Collections

// Produces one of PlayerActivity's dependencies, chosen by tag; T is the type of the property it fills.
class PlayerBindingFactory<T>(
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
        0 -> run {
            // Passing a null parent with attachToRoot false returns the inflated root itself,
            // unattached. Its layout params are not resolved against any parent here.
            val root = activity.getLayoutInflater().inflate(2131623965, null, false)

            // Every required view follows this pattern: a null result from the lookup or the
            // nullable cast throws NullPointerException naming the ID's resource entry. Inflation
            // stops at the first missing view, so lookup order decides which one gets reported.
            val topBarTitleText = ViewBindings.findChildViewById(root, 2131427586) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427586)
                        )
                )

            val topBarCurrentTime = ViewBindings.findChildViewById(root, 2131427702) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427702)
                        )
                )

            val topBarContainer = ViewBindings.findChildViewById(root, 2131427703) as
                androidx.appcompat.widget.LinearLayoutCompat? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427703)
                        )
                )

            val topBarSubtitlesByLang = ViewBindings.findChildViewById(root, 2131427704) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427704)
                        )
                )

            val topBarShowSubs = ViewBindings.findChildViewById(root, 2131427722) as
                com.fendenix.custom.AutoScrollingTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427722)
                        )
                )

            val topBarEndTime = ViewBindings.findChildViewById(root, 2131427740) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427740)
                        )
                )

            val topBarMediaTitle = ViewBindings.findChildViewById(root, 2131427778) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427778)
                        )
                )

            val topBarContainerCenter = ViewBindings.findChildViewById(root, 2131427792) as
                androidx.constraintlayout.widget.ConstraintLayout? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427792)
                        )
                )

            val playerProgressBar = ViewBindings.findChildViewById(root, 2131427795) as
                android.widget.ProgressBar? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427795)
                        )
                )

            val episodes = ViewBindings.findChildViewById(root, 2131427808) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427808)
                        )
                )

            val playbackTracksSpeed = ViewBindings.findChildViewById(root, 2131427847) as
                androidx.appcompat.widget.AppCompatImageButton? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427847)
                        )
                )

            val caption = ViewBindings.findChildViewById(root, 2131427899) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427899)
                        )
                )

            val tracks = ViewBindings.findChildViewById(root, 2131427907) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427907)
                        )
                )

            // This container is kept as a plain View because the lookups below search inside it.
            // Their IDs must sit within this container's subtree, not elsewhere under root.
            val playerSpeedTracksContainer = ViewBindings.findChildViewById<android.view.View>(root, 2131427952)
                ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427952)
                        )
                )

            // The error message takes resources from the container rather than root. Both come
            // from the same inflated tree.
            val speedList = ViewBindings.findChildViewById(playerSpeedTracksContainer, 2131427846) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerSpeedTracksContainer.getResources().getResourceName(2131427846)
                        )
                )

            // The cast comes after the speed list lookup. A container of the wrong type therefore
            // passes that check and then fails here with ClassCastException, not the missing-view
            // message.
            val speedTracksRoot = playerSpeedTracksContainer as androidx.constraintlayout.widget.ConstraintLayout

            val speedTracksTitle = ViewBindings.findChildViewById(playerSpeedTracksContainer, 2131427951) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerSpeedTracksContainer.getResources().getResourceName(2131427951)
                        )
                )

            val autoplayList = ViewBindings.findChildViewById(playerSpeedTracksContainer, 2131428078) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerSpeedTracksContainer.getResources().getResourceName(2131428078)
                        )
                )

            // The container is passed both as the binding's root and as one of its views.
            val speedTracksBinding = app.common.databinding.DialogRcvSpeedAutoplayBinding(
                speedTracksRoot, speedList, speedTracksRoot, autoplayList
            )

            val videoPlayerView = ViewBindings.findChildViewById(root, 2131427954) as
                androidx.media3.ui.PlayerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427954)
                        )
                )

            val videoPlayerViewDebug = ViewBindings.findChildViewById(root, 2131427955) as
                androidx.appcompat.widget.LinearLayoutCompat? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427955)
                        )
                )

            val videoPlayerViewDebugLayout = ViewBindings.findChildViewById(root, 2131427957) as
                androidx.media3.ui.PlayerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131427957)
                        )
                )

            // Same pattern as the speed container: the nested lookups below are scoped to this
            // view, and the ConstraintLayout cast further down can throw ClassCastException.
            val playerBottomContainer = ViewBindings.findChildViewById<android.view.View>(root, 2131428071)
                ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131428071)
                        )
                )

            val bottomText = ViewBindings.findChildViewById(playerBottomContainer, 2131427469) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427469)
                        )
                )

            val bottomRoot = playerBottomContainer as androidx.constraintlayout.widget.ConstraintLayout

            val bottomLabel = ViewBindings.findChildViewById(playerBottomContainer, 2131427516) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427516)
                        )
                )

            val bottomSubLabel = ViewBindings.findChildViewById(playerBottomContainer, 2131427721) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427721)
                        )
                )

            val bottomBarrier = ViewBindings.findChildViewById(playerBottomContainer, 2131427726) as
                androidx.constraintlayout.widget.Barrier? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427726)
                        )
                )

            val bottomInfoText = ViewBindings.findChildViewById(playerBottomContainer, 2131427796) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427796)
                        )
                )

            val bottomImage = ViewBindings.findChildViewById(playerBottomContainer, 2131427798) as
                android.widget.ImageView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427798)
                        )
                )

            val bottomCaption = ViewBindings.findChildViewById(playerBottomContainer, 2131427885) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427885)
                        )
                )

            val timeBar = ViewBindings.findChildViewById(playerBottomContainer, 2131427956) as
                androidx.media3.ui.DefaultTimeBar? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427956)
                        )
                )

            val bottomRow = ViewBindings.findChildViewById(playerBottomContainer, 2131427968) as
                androidx.appcompat.widget.LinearLayoutCompat? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427968)
                        )
                )

            val bottomStatusText = ViewBindings.findChildViewById(playerBottomContainer, 2131427971) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131427971)
                        )
                )

            val bottomDetailText = ViewBindings.findChildViewById(playerBottomContainer, 2131428046) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131428046)
                        )
                )

            val bottomExtraText = ViewBindings.findChildViewById(playerBottomContainer, 2131428047) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131428047)
                        )
                )

            val bottomNoteText = ViewBindings.findChildViewById(playerBottomContainer, 2131428067) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131428067)
                        )
                )

            val bottomIcon = ViewBindings.findChildViewById(playerBottomContainer, 2131428081) as
                androidx.appcompat.widget.AppCompatImageView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131428081)
                        )
                )

            val bottomClock = ViewBindings.findChildViewById(playerBottomContainer, 2131428120) as
                android.widget.TextClock? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131428120)
                        )
                )

            val bottomFooterText = ViewBindings.findChildViewById(playerBottomContainer, 2131428130) as
                androidx.appcompat.widget.AppCompatTextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            playerBottomContainer.getResources().getResourceName(2131428130)
                        )
                )

            // bottomRoot fills two slots, as the binding root and as a view field. As with the
            // activity binding, the compiler will not catch a swap between same-typed arguments.
            val bottomControlsBinding = com.fendenix.databinding.PlayerControlViewBinding(
                bottomRoot, bottomText, bottomRoot,
                bottomLabel, bottomSubLabel, bottomInfoText, bottomImage, bottomCaption,
                timeBar, bottomRow, bottomStatusText, bottomDetailText, bottomExtraText, bottomNoteText,
                bottomIcon, bottomFooterText
            )

            val playbackReplay = ViewBindings.findChildViewById(root, 2131428073) as
                androidx.appcompat.widget.AppCompatImageButton? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131428073)
                        )
                )

            val playbackForward = ViewBindings.findChildViewById(root, 2131428074) as
                androidx.appcompat.widget.AppCompatImageButton? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131428074)
                        )
                )

            val mkvTracksList = ViewBindings.findChildViewById(root, 2131428075) as
                androidx.recyclerview.widget.RecyclerView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131428075)
                        )
                )

            val mkvSubtitleTrackName = ViewBindings.findChildViewById(root, 2131428076) as
                android.widget.TextView? ?: throw java.lang.NullPointerException(
                    "Missing required view with ID: ".plus(
                            root.getResources().getResourceName(2131428076)
                        )
                )

            // Arguments are positional, and many share a type such as AppCompatTextView, so the
            // compiler will not catch two of them being swapped. Keep this order in step with the
            // binding's constructor. The root cast throws ClassCastException if the layout's top
            // view is not a ConstraintLayout.
            com.fendenix.databinding.ActivityPlayerBinding(
                root as androidx.constraintlayout.widget.ConstraintLayout,
                topBarTitleText,
                topBarContainer,
                topBarSubtitlesByLang,
                topBarEndTime,
                topBarMediaTitle,
                topBarContainerCenter,
                playerProgressBar,
                episodes,
                topBarShowSubs,
                playbackTracksSpeed,
                caption,
                tracks,
                speedTracksBinding,
                videoPlayerView,
                videoPlayerViewDebug,
                videoPlayerViewDebugLayout,
                bottomControlsBinding,
                playbackReplay,
                playbackForward,
                mkvTracksList,
                mkvSubtitleTrackName,
            )
        }

        // The activity is the argument to getInstance here and for tag 4 below.
        1 -> AppDB.Companion.getInstance(activity).categoryDao()
        // Dragging a category row moves it, as the up and down keys do while the categories are
        // being reordered (highlighted set); the fixed rows on top stay in place.
        2 -> ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                val adapter = activity.categoryAdapter
                val fixed = if (adapter.hasStillWatching()) 2 else 1
                if (adapter.highlighted == -1 || from.adapterPosition < fixed || to.adapterPosition < fixed) return false
                Collections.swap(adapter.items, from.adapterPosition, to.adapterPosition)
                adapter.notifyItemMoved(from.adapterPosition, to.adapterPosition)
                adapter.highlighted = to.adapterPosition
                return true
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {}
        })
        // PlayerActivity's extraBinding holds nothing that is read.
        3 -> null
        4 -> AppDB.Companion.getInstance(activity).streamDao()
        else -> {
            // The intent is read at invoke time, so it reflects whatever intent the activity holds
            // at that moment.
            val serial = activity.getIntent().getSerializableExtra("user_auth")

            // A missing "user_auth" extra gives null, and this cast to a non-null type throws
            // NullPointerException. An extra of another type throws ClassCastException.
            serial as com.fendenix.models.UserAuth
        }
    } as T
}
