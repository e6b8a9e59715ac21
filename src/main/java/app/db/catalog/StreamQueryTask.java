/*
 * Runs one prepared Room statement against the database handle from StreamQueries and turns the
 * resulting cursor into either a single Integer or an ArrayList of LiveStream, VodStream or
 * SeriesStream objects. The integer given at construction picks the mapping: 0, 2, 4, 13 and every
 * value outside 0 to 14 read the first column of the first row, 1, 6 and 9 build live streams, 3,
 * 7, 10 and 12 build VOD streams, and 5, 8, 11 and 14 build series streams. Every branch opens its
 * cursor through DBUtil.query, maps it, and then closes the cursor and releases the statement in a
 * finally block, so a task runs its statement once. Because call() returns Object, the caller must
 * cast the result to the type its chosen query type produces.
 */
package app.db.catalog;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fendenix.models.stream.live.LiveStream;
import com.fendenix.models.stream.series.SeriesStream;
import com.fendenix.models.stream.vod.VodStream;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() is typed Object and gives back an Integer or an
 * ArrayList depending on queryType. All three fields are final and set once in the constructor.
 * The only state that changes afterwards is the statement, which call() releases on every path,
 * including when a column lookup throws.
 */
public final class StreamQueryTask implements Callable {
    // Selects which result mapping call() applies to the statement's cursor.
    public final int queryType;
    /**
     * Supplies the db handle that call() passes to DBUtil.query together with the statement.
     */
    public final StreamQueries dao;
    /**
     * The bound Room statement this task runs. Each branch of call() passes it to DBUtil.query and
     * calls release() on it in its finally block, handing it back to Room. Neither the statement
     * nor this task may be used again after call() returns or throws.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three values without checking them. A null dao or statement only surfaces when
     * call() reads them, and an unknown queryType is accepted and later routed to the default
     * branch.
     */
    public StreamQueryTask(StreamQueries dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Reads dao.getDb() at call time rather than at construction, then runs the statement once and
     * maps the rows according to queryType. Column-name lookups happen before any row is read, so
     * a missing column fails fast with an exception and no list is built. On both the return path
     * and the exception path, each branch closes its cursor and then releases the statement.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every case returns from inside its own try block, so control never falls through into
        // the next case even though no case ends with break. Cases that share a mapping repeat the
        // same code rather than sharing a helper, so a change to one entity's column layout must
        // be made in every matching case.
        switch (this.queryType) {
            // Scalar branch: the result is the first column of the first row, boxed as an Integer.
            case 0: {
                // The false and null arguments ask Room's DBUtil not to copy the cursor into
                // memory first and to run without a cancellation signal. The cursor is opened
                // before the try, so the finally block only covers the work done after the query
                // succeeds.
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // moveToFirst() is false when the statement yields no rows, and the branch
                    // then returns 0. So a statement producing one row with 42 in its first column
                    // gives Integer 42, while an empty result gives 0, which cannot be told apart
                    // from a stored 0. Any rows after the first and any columns after the first
                    // are ignored.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    // The cursor is closed before the statement is released, and on every exit
                    // path, so the query's rows are freed even if getInt throws.
                    cursor.close();
                    // Hands the statement back to Room. After this line the statement's bindings
                    // may be reused elsewhere, which is why the task is single-use.
                    this.statement.release();
                }
            }
            // Live-stream branch: every row becomes one LiveStream, and the list keeps the
            // cursor's row order.
            case 1: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // All twelve column indexes are resolved once, before the loop, instead of
                    // once per row. CursorUtil.getColumnIndexOrThrow throws an
                    // IllegalArgumentException if the statement's result lacks any of these names.
                    // The finally block still closes the cursor and releases the statement in that
                    // case.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Sizes the list from the cursor's row count so it does not grow during the
                    // loop. A count of 0 gives an empty list with no rows to add.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext() visits every row
                    // exactly once. With no rows the loop body never runs and the method returns
                    // an empty list rather than null.
                    while (cursor.moveToNext()) {
                        // The id is read as a primitive long without a null check, so this mapping
                        // expects every row to carry an id.
                        long id = cursor.getLong(idIndex);
                        // A stored 7 becomes Integer 7, and SQL NULL becomes null rather than 0.
                        // Because the value is read with getInt, it is handled as a 32-bit int.
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        String epgChannelId;
                        // Each text column follows the same pattern: SQL NULL maps to a null
                        // String, and anything else is read with getString. An empty stored string
                        // therefore stays an empty string and is not turned into null.
                        if (cursor.isNull(epgChannelIdIndex)) {
                            epgChannelId = null;
                        } else {
                            epgChannelId = cursor.getString(epgChannelIdIndex);
                        }
                        String customSid;
                        if (cursor.isNull(customSidIndex)) {
                            customSid = null;
                        } else {
                            customSid = cursor.getString(customSidIndex);
                        }
                        // Both archive columns are boxed Longs. A stored 3 becomes Long 3 and NULL
                        // becomes null, so the LiveStream can tell a missing value apart from
                        // zero.
                        Long tvArchive = cursor.isNull(tvArchiveIndex) ? null : Long.valueOf(cursor.getLong(tvArchiveIndex));
                        Long tvArchiveDuration = cursor.isNull(tvArchiveDurationIndex) ? null : Long.valueOf(cursor.getLong(tvArchiveDurationIndex));
                        String directSource;
                        // Like the other text columns, directSource is passed through unchanged;
                        // no trimming or validation happens here.
                        if (cursor.isNull(directSourceIndex)) {
                            directSource = null;
                        } else {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        String name;
                        // The name may be null for a row whose column is NULL; the LiveStream
                        // constructor receives that null as is.
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String added;
                        if (cursor.isNull(addedIndex)) {
                            added = null;
                        } else {
                            added = cursor.getString(addedIndex);
                        }
                        String catId;
                        if (cursor.isNull(catIdIndex)) {
                            catId = null;
                        } else {
                            catId = cursor.getString(catIdIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        // The constructor takes its arguments in a different order from the column
                        // lookups: id, name, added, catId and icon come first, followed by num,
                        // epgChannelId, customSid, the two archive values and directSource. When
                        // adding or moving a column, match the constructor's parameter order, not
                        // the order of the index lookups.
                        LiveStream liveStream = new LiveStream(id, name, added, catId, icon, num, epgChannelId, customSid, tvArchive, tvArchiveDuration, directSource);
                        boolean favorite;
                        // isFavorite is read as an int without a null check. 0 gives false, and
                        // any other value gives true, so a stored 1 and a stored 2 both mark the
                        // stream as a favorite.
                        if (cursor.getInt(isFavoriteIndex) == 0) {
                            favorite = false;
                        } else {
                            favorite = true;
                        }
                        // The favorite flag is set after construction because it is not a
                        // constructor parameter of LiveStream.
                        liveStream.setFavorite(favorite);
                        streams.add(liveStream);
                    }
                    // Returned as a raw ArrayList whose elements are LiveStream objects. The
                    // caller casts it according to the query type it supplied.
                    return streams;
                } finally {
                    // Runs after the return value has been computed and also when any getter or
                    // constructor throws, so the cursor never outlives call().
                    cursor.close();
                    this.statement.release();
                }
            }
            // Scalar branch with the same mapping as case 0; only the statement supplied for this
            // query type differs.
            case 2: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // No rows give 0, otherwise the first column of the first row is returned; a
                    // first-row value of 5 gives Integer 5.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    // The cursor is closed and the statement released on every path, the same as
                    // in every other branch.
                    cursor.close();
                    this.statement.release();
                }
            }
            // VOD branch: every row becomes one VodStream with its last stop position and favorite
            // flag filled in after construction.
            case 3: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Nine columns are looked up once before the loop. Any missing name throws
                    // before the first row is read, and the finally block still runs.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int lastStopPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopPosition");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Presized to the row count; an empty result yields an empty list.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The id is a primitive long read without a null check, as in the
                        // live-stream mapping.
                        long id = cursor.getLong(idIndex);
                        // containerExtension is null when the column is NULL and otherwise the
                        // stored text, unchanged.
                        String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                        String directSource;
                        if (cursor.isNull(directSourceIndex)) {
                            directSource = null;
                        } else {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String added;
                        if (cursor.isNull(addedIndex)) {
                            added = null;
                        } else {
                            added = cursor.getString(addedIndex);
                        }
                        String catId;
                        if (cursor.isNull(catIdIndex)) {
                            catId = null;
                        } else {
                            catId = cursor.getString(catIdIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        // The constructor's order is id, name, added, catId, icon,
                        // containerExtension and directSource, which differs from the order of the
                        // index lookups above.
                        VodStream vodStream = new VodStream(id, name, added, catId, icon, containerExtension, directSource);
                        // lastStopPosition is read as a primitive long with no null check and set
                        // through a setter, because the constructor does not take it.
                        vodStream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        // A nonzero isFavorite gives true and 0 gives false; for example, a stored
                        // 1 gives true.
                        vodStream.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                        streams.add(vodStream);
                    }
                    // The list holds VodStream objects in cursor order and is empty, not null,
                    // when no row matched.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Scalar branch, the same as case 0: the first column of the first row, or 0 when
            // there are no rows.
            case 4: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Extra rows are ignored; only the first row's first column is read.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Series branch: every row becomes one SeriesStream, with its resume fields, icon and
            // favorite flag set after construction.
            case 5: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Nineteen column indexes are resolved before any row is read. Here num is
                    // looked up first, matching its place as the first constructor argument.
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
                    int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
                    int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastStopPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopPosition");
                    int lastStopSeasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopSeason");
                    int lastStopEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopEpisode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Presized to the cursor's row count; zero rows leave the list empty.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Unlike the live-stream mapping, num is a primitive long here and is read
                        // without a null check, so every row is expected to carry it.
                        long num = cursor.getLong(numIndex);
                        // id is nullable in this mapping: NULL becomes a null Long, and a stored
                        // 12 becomes Long 12. This is the reverse of the live and VOD mappings,
                        // where id is a primitive long.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        // seriesId is a primitive long read without a null check.
                        long seriesId = cursor.getLong(seriesIdIndex);
                        String cover;
                        if (cursor.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = cursor.getString(coverIndex);
                        }
                        String plot;
                        if (cursor.isNull(plotIndex)) {
                            plot = null;
                        } else {
                            plot = cursor.getString(plotIndex);
                        }
                        // cast here is a text column name and is mapped like the other nullable
                        // strings.
                        String cast;
                        if (cursor.isNull(castIndex)) {
                            cast = null;
                        } else {
                            cast = cursor.getString(castIndex);
                        }
                        String director;
                        if (cursor.isNull(directorIndex)) {
                            director = null;
                        } else {
                            director = cursor.getString(directorIndex);
                        }
                        String genre;
                        if (cursor.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = cursor.getString(genreIndex);
                        }
                        String releaseDate;
                        if (cursor.isNull(releaseDateIndex)) {
                            releaseDate = null;
                        } else {
                            releaseDate = cursor.getString(releaseDateIndex);
                        }
                        String lastModified;
                        if (cursor.isNull(lastModifiedIndex)) {
                            lastModified = null;
                        } else {
                            lastModified = cursor.getString(lastModifiedIndex);
                        }
                        // rating is kept as text. NULL maps to null, and any stored value, such as
                        // "7.5", is passed through as that string without parsing.
                        String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        // added and catId are read inline as constructor arguments rather than
                        // into locals. The constructor order is num, id, seriesId, name, added,
                        // catId, then cover, plot, cast, director, genre, releaseDate,
                        // lastModified and rating. icon is not a constructor argument and is set
                        // afterwards.
                        SeriesStream seriesStream = new SeriesStream(num, id, seriesId, name, cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex), cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex), cover, plot, cast, director, genre, releaseDate, lastModified, rating);
                        // The three resume values are read as primitives with no null check.
                        // Position is a long, and season and episode are ints.
                        seriesStream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        seriesStream.setLastStopSeason(cursor.getInt(lastStopSeasonIndex));
                        seriesStream.setLastStopEpisode(cursor.getInt(lastStopEpisodeIndex));
                        // icon is set through a setter; NULL gives a null icon and any other value
                        // is stored as read.
                        seriesStream.setIcon(cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex));
                        boolean favorite;
                        // 0 gives false and any nonzero value gives true; a stored 1 marks the
                        // series as a favorite.
                        if (cursor.getInt(isFavoriteIndex) == 0) {
                            favorite = false;
                        } else {
                            favorite = true;
                        }
                        seriesStream.setFavorite(favorite);
                        streams.add(seriesStream);
                    }
                    // Returned as a raw ArrayList of SeriesStream objects in cursor order, empty
                    // when no rows matched.
                    return streams;
                } finally {
                    // The cursor is closed and the statement released here even if a constructor
                    // or setter above threw.
                    cursor.close();
                    this.statement.release();
                }
            }
            // Live-stream branch with the same mapping as case 1; only the statement differs, so
            // any layout change must be applied to cases 1, 6 and 9 together.
            case 6: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Lookups run before the loop, and a missing column throws before any
                    // LiveStream is built.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // An empty result gives an empty list, never null.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // NULL gives a null Integer num, and a stored value is boxed as read with
                        // getInt.
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        String epgChannelId;
                        if (cursor.isNull(epgChannelIdIndex)) {
                            epgChannelId = null;
                        } else {
                            epgChannelId = cursor.getString(epgChannelIdIndex);
                        }
                        String customSid;
                        if (cursor.isNull(customSidIndex)) {
                            customSid = null;
                        } else {
                            customSid = cursor.getString(customSidIndex);
                        }
                        // Archive values stay null when the column is NULL, so zero and missing
                        // remain distinct.
                        Long tvArchive = cursor.isNull(tvArchiveIndex) ? null : Long.valueOf(cursor.getLong(tvArchiveIndex));
                        Long tvArchiveDuration = cursor.isNull(tvArchiveDurationIndex) ? null : Long.valueOf(cursor.getLong(tvArchiveDurationIndex));
                        String directSource;
                        if (cursor.isNull(directSourceIndex)) {
                            directSource = null;
                        } else {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String added;
                        if (cursor.isNull(addedIndex)) {
                            added = null;
                        } else {
                            added = cursor.getString(addedIndex);
                        }
                        String catId;
                        if (cursor.isNull(catIdIndex)) {
                            catId = null;
                        } else {
                            catId = cursor.getString(catIdIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        // The constructor argument order differs from the lookup order; see case
                        // 1.
                        LiveStream liveStream = new LiveStream(id, name, added, catId, icon, num, epgChannelId, customSid, tvArchive, tvArchiveDuration, directSource);
                        boolean favorite;
                        // Any nonzero isFavorite counts as true.
                        if (cursor.getInt(isFavoriteIndex) == 0) {
                            favorite = false;
                        } else {
                            favorite = true;
                        }
                        liveStream.setFavorite(favorite);
                        streams.add(liveStream);
                    }
                    // The list holds LiveStream objects for the caller to cast.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // VOD branch with the same mapping as case 3; cases 3, 7, 10 and 12 must be kept in
            // step.
            case 7: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // If any of these nine names is missing from the result, the lookup throws and
                    // no list is returned.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int lastStopPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopPosition");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Capacity comes from the row count, and zero rows give an empty list.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                        String directSource;
                        if (cursor.isNull(directSourceIndex)) {
                            directSource = null;
                        } else {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String added;
                        if (cursor.isNull(addedIndex)) {
                            added = null;
                        } else {
                            added = cursor.getString(addedIndex);
                        }
                        String catId;
                        if (cursor.isNull(catIdIndex)) {
                            catId = null;
                        } else {
                            catId = cursor.getString(catIdIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        // Constructed with the same argument order as in case 3; the resume
                        // position and favorite flag follow as setters.
                        VodStream vodStream = new VodStream(id, name, added, catId, icon, containerExtension, directSource);
                        // Read as a primitive long with no null check.
                        vodStream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        // 0 gives false and any other value gives true.
                        vodStream.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                        streams.add(vodStream);
                    }
                    // The list holds VodStream objects in cursor order.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Series branch with the same mapping as case 5; cases 5, 8, 11 and 14 share this
            // layout.
            case 8: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Column indexes are fixed for the whole loop, so every row must come from the
                    // same result shape, which a single cursor guarantees.
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
                    int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
                    int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastStopPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopPosition");
                    int lastStopSeasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopSeason");
                    int lastStopEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopEpisode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // num and seriesId are required primitives, while id may be null in this
                        // mapping.
                        long num = cursor.getLong(numIndex);
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        long seriesId = cursor.getLong(seriesIdIndex);
                        String cover;
                        if (cursor.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = cursor.getString(coverIndex);
                        }
                        String plot;
                        if (cursor.isNull(plotIndex)) {
                            plot = null;
                        } else {
                            plot = cursor.getString(plotIndex);
                        }
                        String cast;
                        if (cursor.isNull(castIndex)) {
                            cast = null;
                        } else {
                            cast = cursor.getString(castIndex);
                        }
                        String director;
                        if (cursor.isNull(directorIndex)) {
                            director = null;
                        } else {
                            director = cursor.getString(directorIndex);
                        }
                        String genre;
                        if (cursor.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = cursor.getString(genreIndex);
                        }
                        String releaseDate;
                        if (cursor.isNull(releaseDateIndex)) {
                            releaseDate = null;
                        } else {
                            releaseDate = cursor.getString(releaseDateIndex);
                        }
                        String lastModified;
                        if (cursor.isNull(lastModifiedIndex)) {
                            lastModified = null;
                        } else {
                            lastModified = cursor.getString(lastModifiedIndex);
                        }
                        // rating stays text; NULL gives null.
                        String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        // added and catId are read inline here, and icon is applied after
                        // construction.
                        SeriesStream seriesStream = new SeriesStream(num, id, seriesId, name, cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex), cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex), cover, plot, cast, director, genre, releaseDate, lastModified, rating);
                        // The position, season and episode values are read without null checks and
                        // applied in this order through setters.
                        seriesStream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        seriesStream.setLastStopSeason(cursor.getInt(lastStopSeasonIndex));
                        seriesStream.setLastStopEpisode(cursor.getInt(lastStopEpisodeIndex));
                        seriesStream.setIcon(cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex));
                        boolean favorite;
                        // 0 gives false and nonzero gives true.
                        if (cursor.getInt(isFavoriteIndex) == 0) {
                            favorite = false;
                        } else {
                            favorite = true;
                        }
                        seriesStream.setFavorite(favorite);
                        streams.add(seriesStream);
                    }
                    // Returned as a raw ArrayList of SeriesStream objects.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Live-stream branch identical in mapping to cases 1 and 6.
            case 9: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Missing columns throw here, before the loop, and the finally block still
                    // cleans up.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
                    int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // With no rows, the loop is skipped and the empty list is returned.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // A stored 3 becomes Integer 3; NULL becomes null.
                        Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                        String epgChannelId;
                        if (cursor.isNull(epgChannelIdIndex)) {
                            epgChannelId = null;
                        } else {
                            epgChannelId = cursor.getString(epgChannelIdIndex);
                        }
                        String customSid;
                        if (cursor.isNull(customSidIndex)) {
                            customSid = null;
                        } else {
                            customSid = cursor.getString(customSidIndex);
                        }
                        Long tvArchive = cursor.isNull(tvArchiveIndex) ? null : Long.valueOf(cursor.getLong(tvArchiveIndex));
                        Long tvArchiveDuration = cursor.isNull(tvArchiveDurationIndex) ? null : Long.valueOf(cursor.getLong(tvArchiveDurationIndex));
                        String directSource;
                        if (cursor.isNull(directSourceIndex)) {
                            directSource = null;
                        } else {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String added;
                        if (cursor.isNull(addedIndex)) {
                            added = null;
                        } else {
                            added = cursor.getString(addedIndex);
                        }
                        String catId;
                        if (cursor.isNull(catIdIndex)) {
                            catId = null;
                        } else {
                            catId = cursor.getString(catIdIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        // Same constructor argument order as in case 1.
                        LiveStream liveStream = new LiveStream(id, name, added, catId, icon, num, epgChannelId, customSid, tvArchive, tvArchiveDuration, directSource);
                        boolean favorite;
                        // A stored 0 gives false; a stored 1 or any other nonzero value gives
                        // true.
                        if (cursor.getInt(isFavoriteIndex) == 0) {
                            favorite = false;
                        } else {
                            favorite = true;
                        }
                        liveStream.setFavorite(favorite);
                        streams.add(liveStream);
                    }
                    // The result holds LiveStream objects in the cursor's order.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // VOD branch identical in mapping to cases 3 and 7.
            case 10: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Lookups are resolved once; a missing column throws before any row is mapped.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int lastStopPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopPosition");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Presized from the row count; zero rows give an empty list.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                        String directSource;
                        if (cursor.isNull(directSourceIndex)) {
                            directSource = null;
                        } else {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String added;
                        if (cursor.isNull(addedIndex)) {
                            added = null;
                        } else {
                            added = cursor.getString(addedIndex);
                        }
                        String catId;
                        if (cursor.isNull(catIdIndex)) {
                            catId = null;
                        } else {
                            catId = cursor.getString(catIdIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        // Same argument order as in case 3: id, name, added, catId, icon,
                        // containerExtension, directSource.
                        VodStream vodStream = new VodStream(id, name, added, catId, icon, containerExtension, directSource);
                        // The resume position is a primitive long read without a null check.
                        vodStream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        // Any nonzero value sets the favorite flag.
                        vodStream.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                        streams.add(vodStream);
                    }
                    // The list holds VodStream objects.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Series branch identical in mapping to cases 5 and 8.
            case 11: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // All nineteen columns must be present, or the lookup throws before the loop
                    // starts.
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
                    int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
                    int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastStopPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopPosition");
                    int lastStopSeasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopSeason");
                    int lastStopEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopEpisode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // num is a required long, id is nullable, and seriesId is a required long,
                        // the same as in case 5.
                        long num = cursor.getLong(numIndex);
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        long seriesId = cursor.getLong(seriesIdIndex);
                        String cover;
                        if (cursor.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = cursor.getString(coverIndex);
                        }
                        String plot;
                        if (cursor.isNull(plotIndex)) {
                            plot = null;
                        } else {
                            plot = cursor.getString(plotIndex);
                        }
                        String cast;
                        if (cursor.isNull(castIndex)) {
                            cast = null;
                        } else {
                            cast = cursor.getString(castIndex);
                        }
                        String director;
                        if (cursor.isNull(directorIndex)) {
                            director = null;
                        } else {
                            director = cursor.getString(directorIndex);
                        }
                        String genre;
                        if (cursor.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = cursor.getString(genreIndex);
                        }
                        String releaseDate;
                        if (cursor.isNull(releaseDateIndex)) {
                            releaseDate = null;
                        } else {
                            releaseDate = cursor.getString(releaseDateIndex);
                        }
                        String lastModified;
                        if (cursor.isNull(lastModifiedIndex)) {
                            lastModified = null;
                        } else {
                            lastModified = cursor.getString(lastModifiedIndex);
                        }
                        // A NULL rating gives null; any other stored text is kept unparsed.
                        String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        // Same constructor order as in case 5, with added and catId read inline.
                        SeriesStream seriesStream = new SeriesStream(num, id, seriesId, name, cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex), cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex), cover, plot, cast, director, genre, releaseDate, lastModified, rating);
                        // Resume values are read without null checks and set after construction.
                        seriesStream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        seriesStream.setLastStopSeason(cursor.getInt(lastStopSeasonIndex));
                        seriesStream.setLastStopEpisode(cursor.getInt(lastStopEpisodeIndex));
                        // The icon comes from a setter because the constructor does not accept it.
                        seriesStream.setIcon(cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex));
                        boolean favorite;
                        // 0 gives false; any other value gives true.
                        if (cursor.getInt(isFavoriteIndex) == 0) {
                            favorite = false;
                        } else {
                            favorite = true;
                        }
                        seriesStream.setFavorite(favorite);
                        streams.add(seriesStream);
                    }
                    // The list holds SeriesStream objects in cursor order.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // VOD branch with the same mapping as case 3; only the favorite flag is written as an
            // if/else, and it gives the same result as the != 0 test used there.
            case 12: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // The nine indexes are resolved before reading rows; a missing name throws.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
                    int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
                    int lastStopPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopPosition");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Zero rows give an empty list.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                        String directSource;
                        if (cursor.isNull(directSourceIndex)) {
                            directSource = null;
                        } else {
                            directSource = cursor.getString(directSourceIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        String added;
                        if (cursor.isNull(addedIndex)) {
                            added = null;
                        } else {
                            added = cursor.getString(addedIndex);
                        }
                        String catId;
                        if (cursor.isNull(catIdIndex)) {
                            catId = null;
                        } else {
                            catId = cursor.getString(catIdIndex);
                        }
                        String icon;
                        if (cursor.isNull(iconIndex)) {
                            icon = null;
                        } else {
                            icon = cursor.getString(iconIndex);
                        }
                        // Same constructor argument order as in the other VOD branches.
                        VodStream vodStream = new VodStream(id, name, added, catId, icon, containerExtension, directSource);
                        // Read as a primitive long without a null check.
                        vodStream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        boolean favorite;
                        // 0 gives false, and a stored 1 or any other nonzero value gives true,
                        // matching cases 3, 7 and 10.
                        if (cursor.getInt(isFavoriteIndex) == 0) {
                            favorite = false;
                        } else {
                            favorite = true;
                        }
                        vodStream.setFavorite(favorite);
                        streams.add(vodStream);
                    }
                    // Returned as a raw ArrayList of VodStream objects.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Scalar branch with the same mapping as case 0.
            case 13: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Returns 0 for an empty result and otherwise the first row's first column; a
                    // first-row value of 9 gives Integer 9.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Series branch with the same mapping as cases 5, 8 and 11.
            case 14: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // Any missing name throws before the first row is read; the finally block
                    // still runs.
                    int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
                    int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
                    int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
                    int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
                    int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
                    int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
                    int lastStopPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopPosition");
                    int lastStopSeasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopSeason");
                    int lastStopEpisodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastStopEpisode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
                    int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
                    int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Presized from the row count; zero rows give an empty list.
                    ArrayList streams = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long num = cursor.getLong(numIndex);
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        long seriesId = cursor.getLong(seriesIdIndex);
                        String cover;
                        if (cursor.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = cursor.getString(coverIndex);
                        }
                        String plot;
                        if (cursor.isNull(plotIndex)) {
                            plot = null;
                        } else {
                            plot = cursor.getString(plotIndex);
                        }
                        String cast;
                        if (cursor.isNull(castIndex)) {
                            cast = null;
                        } else {
                            cast = cursor.getString(castIndex);
                        }
                        String director;
                        if (cursor.isNull(directorIndex)) {
                            director = null;
                        } else {
                            director = cursor.getString(directorIndex);
                        }
                        String genre;
                        if (cursor.isNull(genreIndex)) {
                            genre = null;
                        } else {
                            genre = cursor.getString(genreIndex);
                        }
                        String releaseDate;
                        if (cursor.isNull(releaseDateIndex)) {
                            releaseDate = null;
                        } else {
                            releaseDate = cursor.getString(releaseDateIndex);
                        }
                        String lastModified;
                        if (cursor.isNull(lastModifiedIndex)) {
                            lastModified = null;
                        } else {
                            lastModified = cursor.getString(lastModifiedIndex);
                        }
                        String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        // Same constructor order as in case 5; icon is not passed here and is set
                        // below.
                        SeriesStream seriesStream = new SeriesStream(num, id, seriesId, name, cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex), cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex), cover, plot, cast, director, genre, releaseDate, lastModified, rating);
                        // The position, season and episode are read as primitives without null
                        // checks.
                        seriesStream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        seriesStream.setLastStopSeason(cursor.getInt(lastStopSeasonIndex));
                        seriesStream.setLastStopEpisode(cursor.getInt(lastStopEpisodeIndex));
                        seriesStream.setIcon(cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex));
                        boolean favorite;
                        // 0 gives false and nonzero gives true.
                        if (cursor.getInt(isFavoriteIndex) == 0) {
                            favorite = false;
                        } else {
                            favorite = true;
                        }
                        seriesStream.setFavorite(favorite);
                        streams.add(seriesStream);
                    }
                    // The list holds SeriesStream objects for the caller to cast.
                    return streams;
                } finally {
                    cursor.close();
                    this.statement.release();
                }
            }
            // Catches every queryType without its own case, such as -1 or 15, and treats it as a
            // scalar query. A mistyped type therefore returns an Integer that a caller expecting a
            // list would fail to cast.
            default: {
                Cursor cursor = DBUtil.query(this.dao.getDb(), this.statement, false, null);
                try {
                    // An empty result gives 0, and otherwise the first row's first column is
                    // returned as an Integer.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    // The cursor is closed and the statement released even when getInt throws, the
                    // same as in every other branch.
                    cursor.close();
                    this.statement.release();
                }
            }
        }
    }
}
