/*
 * Writes category and stream model objects into their tables through one reusable compiled
 * statement per instance. Callers use insert() or insertAll(), which acquire the statement, fill
 * it through bind(), execute it and release it. INSERT OR REPLACE makes a row that collides with
 * an existing unique key replace that row rather than fail.
 */
package app.db.catalog;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendenix.db.AppDB;
import com.fendenix.models.stream.live.LiveCategory;
import com.fendenix.models.stream.live.LiveStream;
import com.fendenix.models.stream.series.SeriesCategory;
import com.fendenix.models.stream.series.SeriesStream;
import com.fendenix.models.stream.vod.VodCategory;
import com.fendenix.models.stream.vod.VodStream;

import java.util.Iterator;

/**
 * Insert statement for one of six tables, chosen by kind. createQuery() supplies the SQL and bind()
 * fills its placeholders, so both must agree on column order for the same kind.
 */
public final class EntityInsertStatement extends SharedSQLiteStatement {
    // 0-2: live, series and vod categories; 3: live streams; 4: series streams; otherwise vod streams
    public final int kind;

    /**
     * kind is not range-checked; any value outside 0 to 4 uses the vod_streams SQL and the
     * VodStream binding.
     */
    public EntityInsertStatement(AppDB db, int kind) {
        super(db);
        this.kind = kind;
    }

    /**
     * Builds the same statement as the two-argument constructor; the boolean is neither stored nor
     * read.
     */
    public EntityInsertStatement(AppDB db, int kind, boolean unused) {
        super(db);
        this.kind = kind;
    }

    /**
     * kind is final, so the SQL returned for a given instance never changes once it is built.
     */
    @Override
    public final String createQuery() {
        String stmt;
        switch (kind) {
            case 0: {
                // nullif(?, 0) turns a bound id of 0 into NULL. A new LiveCategory with id 0 is
                // inserted with a NULL id, and for an INTEGER PRIMARY KEY SQLite then assigns a
                // fresh rowid; id 12 is written as 12.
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
                // Stream tables bind id with no nullif, so an id of 0 is stored as 0.
                stmt = "INSERT OR REPLACE INTO `live_streams` (`id`,`num`,`epgChannelId`,`customSid`,`tvArchive`,`tvArchiveDuration`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            }
            case 4: {
                // This column list puts num first and id second, unlike the other tables, and
                // bind() case 4 follows that order.
                stmt = "INSERT OR REPLACE INTO `series_streams` (`num`,`id`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`lastStopPosition`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            }
            default: {
                // Kinds outside 0 to 4 use this statement, which has nine placeholders.
                stmt = "INSERT OR REPLACE INTO `vod_streams` (`id`,`containerExtension`,`directSource`,`lastStopPosition`,`name`,`added`,`catId`,`icon`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        }

        return stmt;
    }

    /**
     * Placeholder indices start at 1 and follow the column list in createQuery() for the same kind.
     * value must be of the class that matches kind, or the cast throws ClassCastException.
     */
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Each case binds exactly as many placeholders as its SQL has: 6 for categories, 12 for
        // live, 19 for series and 9 for vod streams.
        switch (kind) {
            case 0: {
                LiveCategory entity = (LiveCategory) value;

                // The id is bound as it is; the step from 0 to NULL happens in the SQL through
                // nullif.
                statement.bindLong(1, entity.getId());
                String categoryId = entity.getCategoryId();
                // Nullable text gets bindNull because bindString rejects null, and binding every
                // index on each call keeps values from a previous row from carrying over.
                if (categoryId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategoryId());
                }

                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }

                statement.bindLong(4, entity.getParentId());
                statement.bindLong(5, entity.getStreamsCount());
                // A null order becomes SQL NULL; any other value is unboxed and widened to long
                // for bindLong.
                Integer order = entity.getOrder();
                if (order == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getOrder());
                }

                break;
            }
            case 1: {
                // Same six bindings as case 0, for a SeriesCategory.
                SeriesCategory entity = (SeriesCategory) value;

                statement.bindLong(1, entity.getId());
                String categoryId = entity.getCategoryId();
                if (categoryId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategoryId());
                }

                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }

                statement.bindLong(4, entity.getParentId());
                statement.bindLong(5, entity.getStreamsCount());
                Integer order = entity.getOrder();
                if (order == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getOrder());
                }

                break;
            }
            case 2: {
                // Same six bindings again, for a VodCategory.
                VodCategory entity = (VodCategory) value;

                statement.bindLong(1, entity.getId());
                String categoryId = entity.getCategoryId();
                if (categoryId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategoryId());
                }

                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }

                statement.bindLong(4, entity.getParentId());
                statement.bindLong(5, entity.getStreamsCount());
                Integer order = entity.getOrder();
                if (order == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getOrder());
                }

                break;
            }
            case 3: {
                LiveStream entity = (LiveStream) value;

                statement.bindLong(1, entity.getId());
                // num, tvArchive and tvArchiveDuration are boxed, so each is tested for null
                // before being unboxed into bindLong, which would otherwise throw
                // NullPointerException.
                Integer num = entity.getNum();
                if (num == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, num);
                }

                String epgChannelId = entity.getEpgChannelId();
                if (epgChannelId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getEpgChannelId());
                }

                String customSid = entity.getCustomSid();
                if (customSid == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCustomSid());
                }

                Long tvArchive = entity.getTvArchive();
                if (tvArchive == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, tvArchive);
                }

                Long tvArchiveDuration = entity.getTvArchiveDuration();
                if (tvArchiveDuration == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, tvArchiveDuration);
                }

                String directSource = entity.getDirectSource();
                if (directSource == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDirectSource());
                }

                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getName());
                }

                String added = entity.getAdded();
                if (added == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAdded());
                }

                String catId = entity.getCatId();
                if (catId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCatId());
                }

                String icon = entity.getIcon();
                if (icon == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getIcon());
                }

                // isFavorite is stored as 1 or 0 because SQLite has no separate boolean storage
                // type.
                statement.bindLong(12, entity.isFavorite() ? 1L : 0L);

                break;
            }
            case 4: {
                SeriesStream entity = (SeriesStream) value;

                // num is a primitive and is bound first, matching the series column list, which
                // starts with num and then id.
                statement.bindLong(1, entity.getNum());
                // Here id is a boxed Long, unlike the other entity kinds, so a null id is written
                // as SQL NULL.
                Long id = entity.getId();
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, id);
                }

                statement.bindLong(3, entity.getSeriesId());
                String cover = entity.getCover();
                if (cover == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCover());
                }

                String plot = entity.getPlot();
                if (plot == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPlot());
                }

                String cast = entity.getCast();
                if (cast == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCast());
                }

                String director = entity.getDirector();
                if (director == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getDirector());
                }

                String genre = entity.getGenre();
                if (genre == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getGenre());
                }

                String releaseDate = entity.getReleaseDate();
                if (releaseDate == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getReleaseDate());
                }

                String lastModified = entity.getLastModified();
                if (lastModified == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLastModified());
                }

                String rating = entity.getRating();
                if (rating == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getRating());
                }

                // These three are primitives and are always bound as numbers, matching the NOT
                // NULL DEFAULT 0 columns that SchemaMigration adds.
                statement.bindLong(12, entity.getLastStopPosition());
                statement.bindLong(13, entity.getLastStopSeason());
                statement.bindLong(14, entity.getLastStopEpisode());
                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getName());
                }

                String added = entity.getAdded();
                if (added == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getAdded());
                }

                String catId = entity.getCatId();
                if (catId == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getCatId());
                }

                String icon = entity.getIcon();
                if (icon == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getIcon());
                }

                statement.bindLong(19, entity.isFavorite() ? 1L : 0L);

                break;
            }
            default: {
                // Any kind outside 0 to 4 expects a VodStream, matching the default SQL in
                // createQuery().
                VodStream entity = (VodStream) value;

                statement.bindLong(1, entity.getId());
                String containerExtension = entity.getContainerExtension();
                if (containerExtension == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getContainerExtension());
                }

                String directSource = entity.getDirectSource();
                if (directSource == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDirectSource());
                }

                // lastStopPosition takes placeholder 4, between directSource and name, as in the
                // vod_streams column list.
                statement.bindLong(4, entity.getLastStopPosition());
                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }

                String added = entity.getAdded();
                if (added == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAdded());
                }

                String catId = entity.getCatId();
                if (catId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCatId());
                }

                String icon = entity.getIcon();
                if (icon == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getIcon());
                }

                statement.bindLong(9, entity.isFavorite() ? 1L : 0L);
            }
        }
    }

    /**
     * One statement from acquire() is reused for every element. release(statement) runs in finally even
     * when the iterable is empty or bind or statement.executeInsert() throws partway. Elements before a
     * failure have already passed through statement.executeInsert().
     */
    public final void insertAll(Iterable iterable) {
        // acquire() runs before try, so if it throws there is no statement to release.
        SupportSQLiteStatement statement = acquire();
        try {
            // A null iterable throws here inside try, so the statement is still released.
            Iterator iter = iterable.iterator();
            while (iter.hasNext()) {
                bind(statement, iter.next());
                // The returned row id is discarded. Since bind() sets every placeholder each time,
                // no value from the previous element survives into this insert.
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }

    /**
     * Single-value form of insertAll, with the same acquire()/release() pairing in finally.
     */
    public final void insert(Object value) {
        // A value whose class does not match kind fails in bind() before anything executes, and
        // finally still releases the statement.
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, value);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
