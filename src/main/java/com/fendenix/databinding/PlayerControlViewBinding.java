/*
 * Holds typed references to the controls panel's views, including its info bar. It only stores the
 * views handed to its constructor and does no lookup, so the caller must find them in the inflated
 * layout first.
 */
package com.fendenix.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the player's controls panel with its info bar (ActivityPlayerBinding.controls).
 */
public final class PlayerControlViewBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; container below is a separate ConstraintLayout
     * field.
     */
    private final ConstraintLayout rootView;
    public final TextView category;
    public final ConstraintLayout container;
    public final AppCompatTextView channelNumber;
    public final AppCompatTextView details;
    public final AppCompatTextView loadingSubtitles;
    public final ImageView icon;
    public final TextView streamTitle;
    public final DefaultTimeBar timeBar;
    public final LinearLayoutCompat seekBarLayout;
    public final TextView position;
    public final AppCompatTextView quality;
    public final AppCompatTextView downloadSpeed;
    public final TextView status;
    public final AppCompatImageView subtitles;
    public final AppCompatTextView duration;

    /**
     * Stores the sixteen arguments in order, without null checks. Many share a type:
     * channelNumber, details, loadingSubtitles, quality, downloadSpeed and duration are all
     * AppCompatTextView, and category, streamTitle, position and status are TextView. A swapped
     * pair therefore compiles and silently binds the wrong widget.
     */
    public PlayerControlViewBinding(ConstraintLayout rootView, TextView category, ConstraintLayout container,
            AppCompatTextView channelNumber, AppCompatTextView details, AppCompatTextView loadingSubtitles,
            ImageView icon, TextView streamTitle, DefaultTimeBar timeBar, LinearLayoutCompat seekBarLayout,
            TextView position, AppCompatTextView quality, AppCompatTextView downloadSpeed, TextView status,
            AppCompatImageView subtitles, AppCompatTextView duration) {
        this.rootView = rootView;
        this.category = category;
        this.container = container;
        this.channelNumber = channelNumber;
        this.details = details;
        this.loadingSubtitles = loadingSubtitles;
        this.icon = icon;
        this.streamTitle = streamTitle;
        this.timeBar = timeBar;
        this.seekBarLayout = seekBarLayout;
        this.position = position;
        this.quality = quality;
        this.downloadSpeed = downloadSpeed;
        this.status = status;
        this.subtitles = subtitles;
        this.duration = duration;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same instance on every call, as passed in.
        return rootView;
    }
}
