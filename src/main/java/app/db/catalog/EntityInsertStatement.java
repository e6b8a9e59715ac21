package app.db.catalog;

import D1.u_2;

import I1.j_2;

import com.fendenix.db.AppDB;
import com.fendenix.models.stream.live.LiveCategory;
import com.fendenix.models.stream.live.LiveStream;
import com.fendenix.models.stream.series.SeriesCategory;
import com.fendenix.models.stream.series.SeriesStream;
import com.fendenix.models.stream.vod.VodCategory;
import com.fendenix.models.stream.vod.VodStream;

import java.util.Iterator;

/**
 * Insert statement for one of six tables, chosen by kind. c() supplies the SQL and bind() fills
 * its placeholders, so both must agree on column order for the same kind.
 */
public class EntityInsertStatement extends u_2 {
    // 0-2: live, series and vod categories; 3: live streams; 4: series streams; otherwise vod streams
    public final int kind;

    public EntityInsertStatement(AppDB db, int kind) {
        super(db);
        this.kind = kind;
    }

    public EntityInsertStatement(AppDB db, int kind, boolean unused) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String c() {
        String stmt;
        switch (kind) {
            case 0: {
                // nullif stores an id of 0 as NULL, while any other id, such as 7, is stored as
                // given. INSERT OR REPLACE replaces a row whose key already exists instead of
                // failing.
                stmt = "INSERT OR REPLACE INTO `live_categories` (`id`,`categoryId`,`name`,`parentId`,`streamsCount`,`order`) VALUES (nullif(?, 0),?,?,?,?,?)";
                break;
            }
            case 1: {
                stmt = "INSERT OR REPLACE INTO `series_categories` (`id`,`categoryId`,`name`,`parentId`,`streamsCount`,`order`) VALUES (nullif(?, 0),?,?,?,?,?)";
                break;
            }
            case 2: {
                stmt = "INSERT OR REPLACE INTO `vod_categories` (`id`,`categoryId`,`name`,`parentId`,`streamsCount`,`order`) VALUES (nullif(?, 0),?,?,?,?,?)";
                break;
            }
            case 3: {
                // Stream ids are bound without nullif, so an id of 0 is stored as 0.
                stmt = "INSERT OR REPLACE INTO `live_streams` (`id`,`num`,`epgChannelId`,`customSid`,`tvArchive`,`tvArchiveDuration`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            }
            case 4: {
                // Here num is the first column and id the second, unlike the other stream tables.
                // bind() for kind 4 follows this order.
                stmt = "INSERT OR REPLACE INTO `series_streams` (`num`,`id`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`lastStopPosition`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            }
            default: {
                stmt = "INSERT OR REPLACE INTO `vod_streams` (`id`,`containerExtension`,`directSource`,`lastStopPosition`,`name`,`added`,`catId`,`icon`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        }

        return stmt;
    }

    /**
     * Placeholder indices start at 1 and follow the column list in c() for the same kind. value
     * must be of the class that matches kind, or the cast throws ClassCastException.
     */
    public final void bind(j_2 statement, Object value) {
        switch (kind) {
            case 0: {
                LiveCategory entity = (LiveCategory) value;

                // An id of 0 becomes NULL through the nullif in the SQL.
                statement.p(1, entity.getId());
                String categoryId = entity.getCategoryId();
                if (categoryId == null) {
                    statement.u(2);
                } else {
                    // v takes the value first and the index second, the reverse of p.
                    statement.v(entity.getCategoryId(), 2);
                }

                String name = entity.getName();
                if (name == null) {
                    statement.u(3);
                } else {
                    statement.v(entity.getName(), 3);
                }

                statement.p(4, entity.getParentId());
                statement.p(5, entity.getStreamsCount());
                // order may be null, matching the INTEGER DEFAULT NULL column added by the schema
                // step.
                Integer order = entity.getOrder();
                if (order == null) {
                    statement.u(6);
                } else {
                    statement.p(6, entity.getOrder());
                }

                break;
            }
            case 1: {
                SeriesCategory entity = (SeriesCategory) value;

                statement.p(1, entity.getId());
                String categoryId = entity.getCategoryId();
                if (categoryId == null) {
                    statement.u(2);
                } else {
                    statement.v(entity.getCategoryId(), 2);
                }

                String name = entity.getName();
                if (name == null) {
                    statement.u(3);
                } else {
                    statement.v(entity.getName(), 3);
                }

                statement.p(4, entity.getParentId());
                statement.p(5, entity.getStreamsCount());
                Integer order = entity.getOrder();
                if (order == null) {
                    statement.u(6);
                } else {
                    statement.p(6, entity.getOrder());
                }

                break;
            }
            case 2: {
                VodCategory entity = (VodCategory) value;

                statement.p(1, entity.getId());
                String categoryId = entity.getCategoryId();
                if (categoryId == null) {
                    statement.u(2);
                } else {
                    statement.v(entity.getCategoryId(), 2);
                }

                String name = entity.getName();
                if (name == null) {
                    statement.u(3);
                } else {
                    statement.v(entity.getName(), 3);
                }

                statement.p(4, entity.getParentId());
                statement.p(5, entity.getStreamsCount());
                Integer order = entity.getOrder();
                if (order == null) {
                    statement.u(6);
                } else {
                    statement.p(6, entity.getOrder());
                }

                break;
            }
            case 3: {
                LiveStream entity = (LiveStream) value;

                statement.p(1, entity.getId());
                Integer num = entity.getNum();
                if (num == null) {
                    statement.u(2);
                } else {
                    statement.p(2, num);
                }

                String epgChannelId = entity.getEpgChannelId();
                if (epgChannelId == null) {
                    statement.u(3);
                } else {
                    statement.v(entity.getEpgChannelId(), 3);
                }

                String customSid = entity.getCustomSid();
                if (customSid == null) {
                    statement.u(4);
                } else {
                    statement.v(entity.getCustomSid(), 4);
                }

                Long tvArchive = entity.getTvArchive();
                if (tvArchive == null) {
                    statement.u(5);
                } else {
                    statement.p(5, tvArchive);
                }

                Long tvArchiveDuration = entity.getTvArchiveDuration();
                if (tvArchiveDuration == null) {
                    statement.u(6);
                } else {
                    statement.p(6, tvArchiveDuration);
                }

                String directSource = entity.getDirectSource();
                if (directSource == null) {
                    statement.u(7);
                } else {
                    statement.v(entity.getDirectSource(), 7);
                }

                String name = entity.getName();
                if (name == null) {
                    statement.u(8);
                } else {
                    statement.v(entity.getName(), 8);
                }

                String added = entity.getAdded();
                if (added == null) {
                    statement.u(9);
                } else {
                    statement.v(entity.getAdded(), 9);
                }

                String catId = entity.getCatId();
                if (catId == null) {
                    statement.u(10);
                } else {
                    statement.v(entity.getCatId(), 10);
                }

                String icon = entity.getIcon();
                if (icon == null) {
                    statement.u(11);
                } else {
                    statement.v(entity.getIcon(), 11);
                }

                // The boolean is stored as 1 or 0 in the INTEGER isFavorite column.
                statement.p(12, entity.isFavorite() ? 1L : 0L);

                break;
            }
            case 4: {
                SeriesStream entity = (SeriesStream) value;

                // num is bound without a null check, while id may be null and is checked.
                statement.p(1, entity.getNum());
                Long id = entity.getId();
                if (id == null) {
                    statement.u(2);
                } else {
                    statement.p(2, id);
                }

                statement.p(3, entity.getSeriesId());
                String cover = entity.getCover();
                if (cover == null) {
                    statement.u(4);
                } else {
                    statement.v(entity.getCover(), 4);
                }

                String plot = entity.getPlot();
                if (plot == null) {
                    statement.u(5);
                } else {
                    statement.v(entity.getPlot(), 5);
                }

                String cast = entity.getCast();
                if (cast == null) {
                    statement.u(6);
                } else {
                    statement.v(entity.getCast(), 6);
                }

                String director = entity.getDirector();
                if (director == null) {
                    statement.u(7);
                } else {
                    statement.v(entity.getDirector(), 7);
                }

                String genre = entity.getGenre();
                if (genre == null) {
                    statement.u(8);
                } else {
                    statement.v(entity.getGenre(), 8);
                }

                String releaseDate = entity.getReleaseDate();
                if (releaseDate == null) {
                    statement.u(9);
                } else {
                    statement.v(entity.getReleaseDate(), 9);
                }

                String lastModified = entity.getLastModified();
                if (lastModified == null) {
                    statement.u(10);
                } else {
                    statement.v(entity.getLastModified(), 10);
                }

                String rating = entity.getRating();
                if (rating == null) {
                    statement.u(11);
                } else {
                    statement.v(entity.getRating(), 11);
                }

                // The last-stop values are bound without null checks; their columns are NOT NULL
                // DEFAULT 0.
                statement.p(12, entity.getLastStopPosition());
                statement.p(13, entity.getLastStopSeason());
                statement.p(14, entity.getLastStopEpisode());
                String name = entity.getName();
                if (name == null) {
                    statement.u(15);
                } else {
                    statement.v(entity.getName(), 15);
                }

                String added = entity.getAdded();
                if (added == null) {
                    statement.u(16);
                } else {
                    statement.v(entity.getAdded(), 16);
                }

                String catId = entity.getCatId();
                if (catId == null) {
                    statement.u(17);
                } else {
                    statement.v(entity.getCatId(), 17);
                }

                String icon = entity.getIcon();
                if (icon == null) {
                    statement.u(18);
                } else {
                    statement.v(entity.getIcon(), 18);
                }

                statement.p(19, entity.isFavorite() ? 1L : 0L);

                break;
            }
            default: {
                VodStream entity = (VodStream) value;

                statement.p(1, entity.getId());
                String containerExtension = entity.getContainerExtension();
                if (containerExtension == null) {
                    statement.u(2);
                } else {
                    statement.v(entity.getContainerExtension(), 2);
                }

                String directSource = entity.getDirectSource();
                if (directSource == null) {
                    statement.u(3);
                } else {
                    statement.v(entity.getDirectSource(), 3);
                }

                statement.p(4, entity.getLastStopPosition());
                String name = entity.getName();
                if (name == null) {
                    statement.u(5);
                } else {
                    statement.v(entity.getName(), 5);
                }

                String added = entity.getAdded();
                if (added == null) {
                    statement.u(6);
                } else {
                    statement.v(entity.getAdded(), 6);
                }

                String catId = entity.getCatId();
                if (catId == null) {
                    statement.u(7);
                } else {
                    statement.v(entity.getCatId(), 7);
                }

                String icon = entity.getIcon();
                if (icon == null) {
                    statement.u(8);
                } else {
                    statement.v(entity.getIcon(), 8);
                }

                statement.p(9, entity.isFavorite() ? 1L : 0L);
            }
        }
    }

    /**
     * One statement from a() is reused for every element. d(ref) runs in finally even when the
     * iterable is empty or bind or ref.a() throws partway. Elements before a failure have already
     * passed through ref.a().
     */
    public final void insertAll(Iterable iterable) {
        j_2 ref = a();
        try {
            Iterator iter = iterable.iterator();
            while (iter.hasNext()) {
                bind(ref, iter.next());
                ref.a();
            }
        } finally {
            d(ref);
        }
    }

    /**
     * Single-value form of insertAll, with the same a()/d() pairing in finally.
     */
    public final void insert(Object value) {
        j_2 ref = a();
        try {
            bind(ref, value);
            ref.a();
        } finally {
            d(ref);
        }
    }
}
