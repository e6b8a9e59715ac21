package com.fendenix.models

import java.util.ArrayList
import java.util.HashMap

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks

data class TracksInfo(
    val type: Int,
    var currentIndex: Int = 0,
    // The default list starts with a null entry; real groups are appended after it
    val trackGroups: ArrayList<Tracks.Group?> = arrayListOf(null)
) {
    /**
     * Returns null while currentIndex is still 0, the placeholder slot.
     */
    fun getCurrentTrackGroup() = trackGroups[currentIndex]

    /**
     * Throws NullPointerException if currentIndex still points at the null placeholder.
     */
    fun getCurrentTrackOverride(trackIndex: Int = 0): TrackSelectionOverride {
        return TrackSelectionOverride(
            getCurrentTrackGroup()!!.mediaTrackGroup,
            trackIndex
        )
    }

    companion object {
        /**
         * Only the first format of each group is compared with trackId. The first match wins,
         * and null means no group matched.
         */
        fun getSubtitleTrackOverride(tracks: Tracks, trackId: String): TrackSelectionOverride? {
            for (trackGroup in tracks.groups) {
                if (trackGroup.isSupported) {
                    if (trackGroup.mediaTrackGroup.getFormat(0).id == trackId) {
                        return TrackSelectionOverride(
                            trackGroup.mediaTrackGroup,
                            0
                        )
                    }
                }
            }
            return null
        }

        /**
         * Replaces any existing entries for keys 1, 2 and 3, so earlier groups and selections are
         * dropped.
         */
        fun sortTracksByType(tracks: Tracks, tracksInfo: HashMap<Int, TracksInfo>) {
            tracksInfo[C.TRACK_TYPE_VIDEO] = TracksInfo(C.TRACK_TYPE_VIDEO)
            tracksInfo[C.TRACK_TYPE_AUDIO] = TracksInfo(C.TRACK_TYPE_AUDIO)
            tracksInfo[C.TRACK_TYPE_TEXT] = TracksInfo(C.TRACK_TYPE_TEXT)
            for (trackGroup in tracks.groups) {
                if (trackGroup.isSupported) {
                    // Groups whose type is not 1, 2 or 3 have no entry here and are skipped.
                    val trackInfo = tracksInfo[trackGroup.type]
                    trackInfo?.apply {
                        this.trackGroups.add(trackGroup)
                        if (trackGroup.isSelected)
                            // Index 0 holds null, so the first appended group sits at index 1. If
                            // several groups are selected, the last one stays selected.
                            currentIndex =
                                this.trackGroups.size - 1
                    }
                }
            }
        }

    }
}
