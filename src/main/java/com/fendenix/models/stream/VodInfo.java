package com.fendenix.models.stream;

import com.google.gson.annotations.SerializedName;

/** The player API's details of a film (get_vod_info): its info block, which carries the TMDB id. */
public final class VodInfo {
    @SerializedName("info")
    private StreamInfo streamInfo;

    public StreamInfo getStreamInfo() {
        return streamInfo;
    }
}
