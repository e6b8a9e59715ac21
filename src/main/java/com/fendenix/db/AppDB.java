package com.fendenix.db;

import android.os.Looper;

import androidx.room.DatabaseConfiguration;
import androidx.room.DelegatingOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.TransactionExecutor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.catalog.CategoryDao;
import app.db.catalog.StreamDao;
import app.db.catalog.StreamQueries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for the app database, a RoomDatabase: subclasses supply the DAOs, tracker and open helper.
 */
public abstract class AppDB extends RoomDatabase {
    /**
     * Volatile, so that a value written by one thread is seen by others without locking.
     */
    public static volatile AppDB instance;
    public static final AppDBCompanion Companion = new AppDBCompanion();
    public volatile SupportSQLiteDatabase database;
    public Executor queryExecutor;
    public TransactionExecutor transactionExecutor;
    public SupportSQLiteOpenHelper internalOpenHelper;
    public boolean allowMainThreadQueries;
    public List callbacks;
    /**
     * RoomDatabase's tracker. Room calls createInvalidationTracker during its own field setup,
     * before any subclass field initializer, so an override must not read its own fields.
     */
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();
    public final LinkedHashMap autoMigrationSpecs = new LinkedHashMap<>();
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final ThreadLocal suspendingTransactionId = new ThreadLocal<>();
    public final Map backingFieldMap;
    public final LinkedHashMap typeConverters;

    public AppDB() {
        // Synchronized so that several threads can share the map.
        Map map = Collections.synchronizedMap(new LinkedHashMap<>());
        Intrinsics.checkNotNullExpressionValue(map, "synchronizedMap(mutableMapOf())");
        backingFieldMap = map;
        typeConverters = new LinkedHashMap<>();
    }

    // Walks down the chain of delegating helpers until one of the requested type is found.
    public static Object unwrapOpenHelper(Class type, SupportSQLiteOpenHelper helper) {
        // Returns the first helper in the delegation chain that has the requested type. Returns
        // null once a helper that is not a DelegatingOpenHelper is reached without a match.
        if (type.isInstance(helper)) {
            return helper;
        }
        return helper instanceof DelegatingOpenHelper ? unwrapOpenHelper(type, ((DelegatingOpenHelper) helper).getDelegate()) : null;
    }

    public final void assertNotMainThread() {
        // When main-thread queries are allowed, every check below is skipped.
        if (allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * The default has no auto migrations. Subclasses that have schema steps override this.
     */
    public List getAutoMigrations(Map autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return EmptyList.INSTANCE;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return EmptySet.INSTANCE;
    }

    public Map getTypeConverters() {
        return MapsKt.emptyMap();
    }

    /**
     * Reports false until a database has been assigned.
     */
    public final boolean isOpen() {
        SupportSQLiteDatabase db = database;
        return db != null && db.isOpen();
    }

    /** The stream DAO as its own class, whose statements the callables run. */
    public final StreamDao streamDao() {
        return (StreamDao) streamQueries();
    }

    public abstract CategoryDao categoryDao();

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract StreamQueries streamQueries();
}
