/*
 * Holds typed references to the player screen's views so callers skip findViewById. It does no
 * inflation or lookup itself, so whoever constructs it must pass views already found in the
 * inflated layout. Two of its fields are nested bindings rather than views, and the root is
 * reachable only through getRoot.
 */
package com.fendenix.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.databinding.DialogRcvSpeedAutoplayBinding;

import com.fendenix.custom.AutoScrollingTextView;

/**
 * View binding of the player screen (layout activity_player), built by PlayerActivityDependency. The
 * controls panel, which holds the info bar too, is one sub-binding.
 */
public final class ActivityPlayerBinding implements ViewBinding {
    /**
     * Kept private so the root comes out only through getRoot, typed as ConstraintLayout rather
     * than the plain View that ViewBinding declares.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView exitConfirm;
    public final LinearLayoutCompat historyListLayout;
    public final RecyclerView historyListRv;
    public final AppCompatTextView listSubtitle;
    public final AppCompatTextView listTitle;
    public final ConstraintLayout listLayout;
    public final ProgressBar loadingData;
    public final RecyclerView mainList;
    public final AutoScrollingTextView mainListHeader;
    public final AppCompatImageButton menuBack;
    public final TextView noItems;
    public final AppCompatTextView numberPrompt;
    /**
     * A binding of another layout, not a view: its widgets are reached through playbackMenu's own
     * fields.
     */
    public final DialogRcvSpeedAutoplayBinding playbackMenu;
    public final PlayerView playerPreview;
    public final LinearLayoutCompat playerPreviewLayout;
    public final PlayerView playerView;
    /**
     * Nested binding of the controls panel; its own root is reached as controls.getRoot().
     */
    public final PlayerControlViewBinding controls;
    public final AppCompatImageButton streamsAsGrid;
    public final AppCompatImageButton streamsAsList;
    public final RecyclerView streamsList;
    public final TextView streamsNoItems;

    /**
     * Arguments are stored in declaration order with no null checks, so a null shows up only when
     * the field is used. Several share a type: listSubtitle and listTitle are both
     * AppCompatTextView, and historyListRv, mainList and streamsList are all RecyclerView.
     * Swapping two of them still compiles but binds the wrong view.
     */
    public ActivityPlayerBinding(ConstraintLayout rootView, AppCompatTextView exitConfirm,
            LinearLayoutCompat historyListLayout, RecyclerView historyListRv, AppCompatTextView listSubtitle,
            AppCompatTextView listTitle, ConstraintLayout listLayout, ProgressBar loadingData, RecyclerView mainList,
            AutoScrollingTextView mainListHeader, AppCompatImageButton menuBack, TextView noItems,
            AppCompatTextView numberPrompt, DialogRcvSpeedAutoplayBinding playbackMenu, PlayerView playerPreview,
            LinearLayoutCompat playerPreviewLayout, PlayerView playerView, PlayerControlViewBinding controls,
            AppCompatImageButton streamsAsGrid, AppCompatImageButton streamsAsList, RecyclerView streamsList,
            TextView streamsNoItems) {
        this.rootView = rootView;
        this.exitConfirm = exitConfirm;
        this.historyListLayout = historyListLayout;
        this.historyListRv = historyListRv;
        this.listSubtitle = listSubtitle;
        this.listTitle = listTitle;
        this.listLayout = listLayout;
        this.loadingData = loadingData;
        this.mainList = mainList;
        this.mainListHeader = mainListHeader;
        this.menuBack = menuBack;
        this.noItems = noItems;
        this.numberPrompt = numberPrompt;
        this.playbackMenu = playbackMenu;
        this.playerPreview = playerPreview;
        this.playerPreviewLayout = playerPreviewLayout;
        this.playerView = playerView;
        this.controls = controls;
        this.streamsAsGrid = streamsAsGrid;
        this.streamsAsList = streamsAsList;
        this.streamsList = streamsList;
        this.streamsNoItems = streamsNoItems;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the instance passed to the constructor, the same one on every call.
        return rootView;
    }
}
