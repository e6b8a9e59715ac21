package com.fendenix.models

import java.util.ArrayList
import java.util.HashMap

import p0.S_2
import p0.W_2
import p0.X_2

data class TracksInfo(
    val type: Int,
    var currentIndex: Int = 0,
    // The default list starts with a null entry; real groups are appended after it
    val trackGroups: ArrayList<W_2?> = arrayListOf(null)
) {
    /**
     * Returns null while currentIndex is still 0, the placeholder slot.
     */
    fun getCurrentTrackGroup() = trackGroups[currentIndex]

    /**
     * Throws NullPointerException if currentIndex still points at the null placeholder.
     */
    fun getCurrentTrackOverride(trackIndex: Int = 0): S_2 {
        return S_2(
            getCurrentTrackGroup()!!.b,
            trackIndex
        )
    }

    companion object {
        /**
         * Only the first entry d[0] of each group is compared with trackId. The first match wins,
         * and null means no group matched.
         */
        fun getSubtitleTrackOverride(tracks: X_2, trackId: String): S_2? {
            for (trackGroup in tracks.a) {
                if (trackGroup.c()) {
                    if (trackGroup.b.d[0].a == trackId) {
                        return S_2(
                            trackGroup.b,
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
        fun sortTracksByType(tracks: X_2, tracksInfo: HashMap<Int, TracksInfo>) {
            tracksInfo[2] = TracksInfo(2)
            tracksInfo[1] = TracksInfo(1)
            tracksInfo[3] = TracksInfo(3)
            for (trackGroup in tracks.a) {
                if (trackGroup.c()) {
                    // Groups whose b.c is not 1, 2 or 3 have no entry here and are skipped.
                    val trackInfo = tracksInfo[trackGroup.b.c]
                    trackInfo?.apply {
                        this.trackGroups.add(trackGroup)
                        if (trackGroup.b())
                            // Index 0 holds null, so the first appended group sits at index 1. If
                            // several groups pass b(), the last one stays selected.
                            currentIndex =
                                this.trackGroups.size - 1
                    }
                }
            }
        }

    }
}
