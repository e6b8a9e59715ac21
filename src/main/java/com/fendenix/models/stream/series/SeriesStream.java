/*
 * Holds one series entry, using Gson names for stream_id, series_id and last_modified and plain
 * field names for the rest. It also tracks the last watched position, season and episode. Unlike
 * the live and VOD models, its identity is the series id rather than the stream id: getPrimaryId
 * and equals both use seriesId. The constructor sets every field except the three lastStop values.
 */
package com.fendenix.models.stream.series;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.fendenix.models.UserAuth;
import com.fendenix.models.stream.Stream;

public final class SeriesStream extends Stream {
    @SerializedName("stream_id")
    private Long id;
    @SerializedName("series_id")
    private long seriesId;
    private long num;
    private String cover;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String releaseDate;
    @SerializedName("last_modified")
    private String lastModified;
    private String rating;
    /**
     * The three resume fields have no constructor parameter, so they start at 0 and change only
     * through their setters.
     */
    private long lastStopPosition;
    private int lastStopSeason;
    private int lastStopEpisode;

    public SeriesStream(long num, Long id, long seriesId, String name, String added, String catId,
                        String cover, String plot, String cast, String director,
                        String genre, String releaseDate, String lastModified, String rating) {
        // cover goes where the other stream types pass their icon, and is also stored in
        // this class's own field.
        super(name, added, catId, cover, false, 16, null);
        this.num = num;
        this.id = id;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
    }

    @Override
    public String getType() {
        return "series";
    }

    @Override
    public long getPrimaryId() {
        return seriesId;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }

    public long getSeriesId() { return seriesId; }
    public void setSeriesId(long seriesId) { this.seriesId = seriesId; }
    
    public long getNum() { return num; }
    public void setNum(long num) { this.num = num; }

    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }

    public String getPlot() { return plot; }
    public void setPlot(String plot) { this.plot = plot; }

    public String getCast() { return cast; }
    public void setCast(String cast) { this.cast = cast; }

    public String getDirector() { return director; }
    public void setDirector(String director) { this.director = director; }

    public String getGenre() { return genre; }
    public void setGenre(String genre) { this.genre = genre; }

    public String getReleaseDate() { return releaseDate; }
    public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }

    public String getLastModified() { return lastModified; }
    public void setLastModified(String lastModified) { this.lastModified = lastModified; }

    public String getRating() { return rating; }
    public void setRating(String rating) { this.rating = rating; }

    public long getLastStopPosition() { return lastStopPosition; }
    public void setLastStopPosition(long lastStopPosition) { this.lastStopPosition = lastStopPosition; }

    public int getLastStopSeason() { return lastStopSeason; }
    public void setLastStopSeason(int lastStopSeason) { this.lastStopSeason = lastStopSeason; }

    public int getLastStopEpisode() { return lastStopEpisode; }
    public void setLastStopEpisode(int lastStopEpisode) { this.lastStopEpisode = lastStopEpisode; }

    @Override
    public String getStreamUri(Context context, UserAuth userAuth) {
        // Each check throws if its argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userAuth, "userAuth");

        return "";
    }

    @Override
    public boolean equals(Object obj) {
        // Compares seriesId through getPrimaryId, so two entries with different stream ids but the
        // same series id are equal.
        return (obj instanceof SeriesStream) && ((SeriesStream) obj).getPrimaryId() == this.getPrimaryId();
    }
}
