package com.fendenix.db;

import D1.f_2;
import D1.l_2;
import D1.q_2;

import H1.a;

import I1.h_2;

import N.u_2;

import android.content.Context;

import app.db.catalog.CategoryDao;
import app.db.catalog.SchemaMigration;
import app.db.catalog.StreamDao;
import app.db.catalog.StreamQueries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room-style implementation that supplies the DAOs, the tracked tables, the open helper and the
 * migration steps.
 */
@SuppressWarnings("unchecked")
public final class AppDB_Impl extends AppDB {
    public volatile CategoryDao categoryDao;
    public volatile StreamDao streamDao;

    @Override
    public final CategoryDao categoryDao() {
        // Double-checked lazy creation. The field is volatile so that no half-built DAO is seen,
        // and the lock on this is shared with streamQueries.
        if (this.categoryDao != null) return this.categoryDao;
        synchronized (this) {
            if (this.categoryDao == null) this.categoryDao = new CategoryDao(this);
            return this.categoryDao;
        }
    }

    @Override
    public final StreamQueries streamQueries() {
        // A StreamDao is created here and returned as StreamQueries.
        if (this.streamDao != null) return this.streamDao;
        synchronized (this) {
            if (this.streamDao == null) { this.streamDao = new StreamDao(this); }
            return this.streamDao;
        }
    }

    @Override
    public final l_2 createInvalidationTracker() {
        // There are no shadow tables or views. A new table has to be added to the name list below
        // or it will not be tracked.
        HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new l_2(this, _shadowTablesMap, _viewTables, "live_categories", "vod_categories", "series_categories", "live_streams", "vod_streams", "series_streams");
    }

    @Override
    public final a createOpenHelper(final f_2 configuration) {
        q_2 _openCallback = new q_2(configuration, new u_2(15, this));
        final Context context = configuration.a_2;
        Intrinsics.checkNotNullParameter(context, "context");
        // Fails fast when the configuration carries no open helper factory.
        configuration.c.getClass();
        return new h_2(context, configuration.b, _openCallback);
    }

    @Override
    public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        // Each step moves the schema up one version, from 3 to 6. Versions below 3 have no step
        // here.
        _autoMigrations.add(new SchemaMigration(3, 4, 0));
        _autoMigrations.add(new SchemaMigration(4, 5, 1));
        _autoMigrations.add(new SchemaMigration(5, 6, 2));
        return _autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty, so no auto-migration spec is required.
        final Set _autoMigrationSpecs = new HashSet<>();
        return _autoMigrationSpecs;
    }

    @Override
    public final Map getTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap<>();
        // Both DAO types are listed with no type converters.
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(StreamQueries.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
