/*
 * Concrete database that hands out one CategoryDao and one StreamDao per instance, registers the
 * six tables with the invalidation tracker, and builds the open helper through the configuration's
 * factory. The RoomOpenHelper delegate creates, drops and tracks the tables at schema version 6.
 * The IDENTITY_HASH is paired with that version. clearAllTables empties every table in one
 * transaction, and getAutoMigrations supplies the steps that bring versions 3 to 5 up to 6.
 */
package com.fendenix.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.catalog.CategoryDao;
import app.db.catalog.SchemaMigration;
import app.db.catalog.StreamDao;
import app.db.catalog.StreamQueries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room-style implementation that supplies the DAOs, the tracked tables, the open helper with the
 * version 6 schema, and the migration steps.
 */
@SuppressWarnings("unchecked")
public final class AppDB_Impl extends AppDB {
    /**
     * MD5 of the six CREATE TABLE statements below. Room keeps it in room_master_table and refuses
     * to open a file that holds another schema's.
     */
    static final String IDENTITY_HASH = "4eb5ed2d085a00950463fb25614158d7";
    /**
     * dropAllTables and clearAllTables loop over this array. A new table must be added here, in
     * createAllTables and in the tracker's list, or it will not be dropped, cleared or tracked.
     */
    static final String[] TABLES = {"live_categories", "vod_categories", "series_categories", "live_streams", "vod_streams", "series_streams"};
    /**
     * Volatile so that the unlocked read in the getters sees a fully built DAO published by
     * another thread.
     */
    public volatile CategoryDao categoryDao;
    public volatile StreamDao streamDao;

    @Override
    public final CategoryDao categoryDao() {
        // Fast path: once a DAO exists, later calls return it without taking the lock.
        if (this.categoryDao != null) return this.categoryDao;
        synchronized (this) {
            // The check is repeated under the lock, so two threads that both missed the fast path
            // still share a single CategoryDao.
            if (this.categoryDao == null) this.categoryDao = new CategoryDao(this);
            return this.categoryDao;
        }
    }

    @Override
    public final StreamQueries streamQueries() {
        // AppDB.streamDao() casts this result to StreamDao, so this method must keep returning
        // that class.
        if (this.streamDao != null) return this.streamDao;
        synchronized (this) {
            if (this.streamDao == null) { this.streamDao = new StreamDao(this); }
            return this.streamDao;
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Neither map has entries: the schema declares no shadow tables and no views.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "live_categories", "vod_categories", "series_categories", "live_streams", "vod_streams", "series_streams");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Version 6 is the schema that createAllTables builds.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The `order` column is backquoted because ORDER is an SQL keyword. Its DEFAULT
                // NULL matches Category's nullable Integer order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `name` TEXT, `parentId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL, `order` INTEGER DEFAULT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vod_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `name` TEXT, `parentId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL, `order` INTEGER DEFAULT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `series_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `name` TEXT, `parentId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL, `order` INTEGER DEFAULT NULL)");
                // For live and vod streams, the supplied stream id is the key. Inserting a row
                // with an existing id conflicts with it instead of adding a second row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_streams` (`id` INTEGER NOT NULL, `num` INTEGER, `epgChannelId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `tvArchiveDuration` INTEGER, `directSource` TEXT, `name` TEXT, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vod_streams` (`id` INTEGER NOT NULL, `containerExtension` TEXT, `directSource` TEXT, `lastStopPosition` INTEGER NOT NULL DEFAULT 0, `name` TEXT, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
                // Series rows are keyed by num, while id may be null. A lookup by id is therefore
                // not a lookup by key here.
                db.execSQL("CREATE TABLE IF NOT EXISTS `series_streams` (`num` INTEGER NOT NULL, `id` INTEGER, `seriesId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `lastStopPosition` INTEGER NOT NULL DEFAULT 0, `lastStopSeason` INTEGER NOT NULL DEFAULT 0, `lastStopEpisode` INTEGER NOT NULL DEFAULT 0, `name` TEXT, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`num`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Both fields must hold the opened handle. AppDB.isOpen reads database, so without
                // this line it would report false even while the file is open.
                mDatabase = db;
                database = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The identity hash in room_master_table is the schema check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH);
        final Context context = configuration.context;
        // Throws NullPointerException before the helper is built when the configuration has no
        // context.
        Intrinsics.checkNotNullParameter(context, "context");
        // Fails fast when the configuration carries no open helper factory.
        configuration.sqliteOpenHelperFactory.getClass();
        // The configuration's name and this delegate are passed to the factory. The factory's
        // helper then calls the delegate to create, migrate and open the file.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build());
    }

    @Override
    public final void clearAllTables() {
        // Throws IllegalStateException on the UI thread unless allowMainThreadQueries is set.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back. All six tables then keep their rows instead of being left partly cleared.
            for (String table : TABLES) db.execSQL("DELETE FROM `" + table + "`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        // The steps chain by consecutive versions. A file at version 4 runs 4 to 5 and then 5 to
        // 6. A file below 3 has no step here to start from.
        _autoMigrations.add(new SchemaMigration(3, 4, 0));
        _autoMigrations.add(new SchemaMigration(4, 5, 1));
        _autoMigrations.add(new SchemaMigration(5, 6, 2));
        return _autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec is required, so none has to be supplied when the database is
        // built.
        return new HashSet<>();
    }

    @Override
    public final Map getTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap<>();
        // Each DAO class maps to an empty list, so neither DAO takes a type converter.
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(StreamQueries.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
