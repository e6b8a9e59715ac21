package com.fendenix.models.stream;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.fendenix.models.UserAuth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("SpellCheckingInspection")
public abstract class Stream {
    private String name, added;
    @SerializedName("category_id") private String catId;
    @SerializedName("stream_icon") private String icon;
    private boolean isFavorite;
    private String categoryName;

    public Stream(String name, String added, String catId, String icon, boolean isFavorite) {
        this.name = name;
        this.added = added;
        this.catId = catId;
        this.icon = icon;
        this.isFavorite = isFavorite;
        // Starts as an empty string, and the setter rejects null, so getCategoryName never returns
        // null.
        this.categoryName = "";
    }

    // Default-argument constructor: bit 4 of the mask defaults isFavorite to false.
    public Stream(String name, String added, String catId, String icon, boolean isFavorite,
                  int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(name, added, catId, icon, (defaultsMask & 16) == 0 && isFavorite);
    }

    public final String getName() { return name; }

    public final String getAdded() { return added; }

    public final String getCatId() { return catId; }

    public final String getIcon() { return icon; }

    public final boolean isFavorite() { return isFavorite; }

    public final String getCategoryName() { return categoryName; }

    public final void setName(String name) { this.name = name; }

    public final void setAdded(String added) { this.added = added; }

    public final void setCatId(String catId) { this.catId = catId; }

    public final void setIcon(String icon) { this.icon = icon; }

    public final void setFavorite(boolean isFavorite) { this.isFavorite = isFavorite; }

    public final void setCategoryName(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
        this.categoryName = categoryName;
    }

    /**
     * Kept at runtime. The three strings are the only values getType may return.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Type {
        String LIVE = "live", VOD = "vod", SERIES = "series";
    }

    @Type
    public abstract String getType();

    /**
     * @return the primary key of a stream.
     */
    public abstract long getPrimaryId();

    public static final class Companion {
        private Companion() { }

        /**
         * Searches the list linearly for a stream with the given primary ID.
         *
         * @param streams   the list of streams.
         * @param streamId  the primary ID to look for.
         * @param <T>       the type of a {@link Stream} child class.
         *
         * @return {@code null} if a stream with a given ID isn't found.
         */
        public final <T extends Stream> T findStreamById(List<? extends T> streams, long streamId) {
            Intrinsics.checkNotNullParameter(streams, "<this>");
            // Linear search that returns the first stream with a matching key.
            for (T stream : streams) if (stream.getPrimaryId() == streamId) return stream;
            return null;
        }

        /**
         * Matches on primary ID rather than identity, so an equal-keyed copy of the stream is
         * found too.
         */
        public final int findStreamIndex(List<? extends Stream> streams, Stream stream) {
            Intrinsics.checkNotNullParameter(streams, "<this>");
            Intrinsics.checkNotNullParameter(stream, "stream");
            var index = 0;
            for (Stream element : streams) {
                // The index turns negative only after more than Integer.MAX_VALUE elements. In
                // that case this throws instead of returning a wrong index.
                if (index < 0) { CollectionsKt.throwIndexOverflow(); throw null; }
                if (element.getPrimaryId() == stream.getPrimaryId()) return index;
                ++index;
            }
            // A miss maps to 0, the same as a match at the first position. An empty list also
            // yields 0.
            return 0;
        }
    }
    public static final Companion Companion = new Companion();

    public static <T extends Stream> T findStreamById(List<? extends T> streams, long streamId) {
        return Companion.findStreamById(streams, streamId);
    }

    /**
     * Returns a playable URI (a playlist or a video/track) of this stream as a {@code String}; the implementation is up to subclasses.
     *
     * @param context  a context.
     * @param userAuth user/password authentication.
     *
     * @return a playable URI.
     */
    public abstract String getStreamUri(Context context, UserAuth userAuth);
}
