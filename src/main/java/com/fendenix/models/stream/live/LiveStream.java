/*
 * Holds one live channel, with fields mapped by Gson names such as stream_id and epg_channel_id,
 * and builds its playback address. Identity rests on the stream id alone: getPrimaryId returns it,
 * equals compares it and hashCode folds it. The base Stream gets name, added, category id and
 * icon, and every other value is stored here.
 */
package com.fendenix.models.stream.live;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.fendenix.models.UserAuth;
import com.fendenix.models.stream.Stream;

/**
 * Model for an IPTV/Live TV channel.
 */
public final class LiveStream extends Stream {

    /**
     * A primitive long, so unlike the boxed fields below it can never be null.
     */
    @SerializedName("stream_id")
    private long id;

    @SerializedName("num")
    private Integer num;

    @SerializedName("epg_channel_id")
    private String epgChannelId;

    @SerializedName("custom_sid")
    private String customSid;

    @SerializedName("tv_archive")
    private Long tvArchive;

    @SerializedName("tv_archive_duration")
    private Long tvArchiveDuration;

    @SerializedName("direct_source")
    private String directSource;

    // Default-argument constructor: bit 0 of the mask defaults id to 0.
    public LiveStream(long id, String name, String added, String catId, String icon,
                      Integer num, String epgChannelId, String customSid,
                      Long tvArchive, Long tvArchiveDuration, String directSource,
                      int defaultsMask, DefaultConstructorMarker marker) {
        // Other bits of the mask are not read. Mask 1 with id 42 gives id 0, and mask 0 keeps 42.
        this((defaultsMask & 1) != 0 ? 0L : id, name, added, catId, icon, num, epgChannelId, customSid,
                tvArchive, tvArchiveDuration, directSource);
    }

    public LiveStream(long id, String name, String added, String catId, String icon,
                      Integer num, String epgChannelId, String customSid, 
                      Long tvArchive, Long tvArchiveDuration, String directSource) {
        // Passes icon where SeriesStream passes cover; the last three arguments are the same for
        // every stream type.
        super(name, added, catId, icon, false, 16, null);
        this.id = id;
        this.num = num;
        this.epgChannelId = epgChannelId;
        this.customSid = customSid;
        this.tvArchive = tvArchive;
        this.tvArchiveDuration = tvArchiveDuration;
        this.directSource = directSource;
    }

    @Override
    public String getType() {
        // Each stream class returns its own constant: "live" here, "vod" and "series" in the other
        // two.
        return "live";
    }

    @Override
    public long getPrimaryId() {
        return id;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public Integer getNum() { return num; }
    public void setNum(Integer num) { this.num = num; }

    public String getEpgChannelId() { return epgChannelId; }
    public void setEpgChannelId(String epgChannelId) { this.epgChannelId = epgChannelId; }

    public String getCustomSid() { return customSid; }
    public void setCustomSid(String customSid) { this.customSid = customSid; }

    public Long getTvArchive() { return tvArchive; }
    public void setTvArchive(Long tvArchive) { this.tvArchive = tvArchive; }
    
    public Long getTvArchiveDuration() { return tvArchiveDuration; }
    public void setTvArchiveDuration(Long tvArchiveDuration) { this.tvArchiveDuration = tvArchiveDuration; }

    public String getDirectSource() { return directSource; }
    public void setDirectSource(String directSource) { this.directSource = directSource; }

    @Override
    public String getStreamUri(Context context, UserAuth userAuth) {
        // Both checks throw before any URL work if an argument is null; context is not used after
        // this.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userAuth, "userAuth");

        // Joins the base URL, "live", the username, the password and the id with slashes, then
        // adds .ts. Example: base B, user u, password p and id 7 give B/live/u/p/7.ts.
        return userAuth.getServerInfo().getBaseUrl() + "/" +
                "live" + "/" +
                userAuth.getUserInfo().getUsername() + "/" +
                userAuth.getUserInfo().getPassword() + "/" +
                this.id + ".ts";
    }

    @Override
    public boolean equals(Object other) {
        // Only the id counts, so two channels with different names but the same id 5 are equal.
        return (other instanceof LiveStream) && ((LiveStream) other).id == (this.id);
    }

    @Override
    public int hashCode() {
        // Like equals, the hash depends on id alone, so equal streams hash alike. It folds the
        // 64-bit id into 32 bits by XOR of its halves. For example, id 1 and id 2^32 both give 1.
        int result = (int) (id ^ (id >>> 32));
        return result;
    }
}
