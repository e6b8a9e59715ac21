/*
 * Holds one on-demand movie, using Gson names for stream_id, container_extension and
 * direct_source, plus a last stop position. It builds its playback address from the id and
 * container extension. Identity is the stream id: getPrimaryId returns it and equals compares it.
 */
package com.fendenix.models.stream.vod;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.fendenix.models.UserAuth;
import com.fendenix.models.stream.Stream;

/**
 * Represents model for a Video on Demand movie.
 */
public final class VodStream extends Stream {

    @SerializedName("stream_id")
    private long id;

    @SerializedName("container_extension")
    private String containerExtension;

    @SerializedName("direct_source")
    private String directSource;

    /**
     * Neither constructor sets this, so it starts at 0 and changes only through its setter.
     */
    private long lastStopPosition;

    // Default-argument constructor: bit 0 of the mask defaults id to 0.
    public VodStream(long id, String name, String added, String catId, String icon, String containerExtension,
                     String directSource, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 0 is read: mask 1 with id 9 gives id 0, and mask 0 keeps 9.
        this((defaultsMask & 1) != 0 ? 0L : id, name, added, catId, icon, containerExtension, directSource);
    }

    public VodStream(long id, String name, String added, String catId, String icon, String containerExtension, String directSource) {
        super(name, added, catId, icon, false, 16, null);
        this.id = id;
        this.containerExtension = containerExtension;
        this.directSource = directSource;
    }

    @Override
    public String getType() {
        return "vod";
    }

    @Override
    public long getPrimaryId() {
        return id;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public String getContainerExtension() { return containerExtension; }
    public void setContainerExtension(String containerExtension) { this.containerExtension = containerExtension; }

    public String getDirectSource() { return directSource; }
    public void setDirectSource(String directSource) { this.directSource = directSource; }

    public long getLastStopPosition() { return lastStopPosition; }
    public void setLastStopPosition(long lastStopPosition) { this.lastStopPosition = lastStopPosition; }

    @Override
    public String getStreamUri(Context context, UserAuth userAuth) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both checks throw if an argument is null; context is not used after this.
        Intrinsics.checkNotNullParameter(userAuth, "userAuth");

        // Example: base B, user u, password p, id 12 and extension mkv give B/movie/u/p/12.mkv. A
        // null extension appears as the text null.
        return userAuth.getServerInfo().getBaseUrl() + "/" +
                "movie" + "/" +
                userAuth.getUserInfo().getUsername() + "/" +
                userAuth.getUserInfo().getPassword() + "/" +
                this.id + "." + this.containerExtension;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any VodStream with the same id, reached through getPrimaryId.
        return (obj instanceof VodStream) && ((VodStream) obj).getPrimaryId() == this.getPrimaryId();
    }
}
