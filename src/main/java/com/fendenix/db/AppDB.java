package com.fendenix.db;

import D1.f_2;
import D1.g_2;
import D1.l_2;
import D1.w_2;

import H1.a;

import I1.c_2;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import app.db.catalog.CategoryDao;
import app.db.catalog.StreamQueries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.media.d_2;

/**
 * Base for the app database. It holds the open helper, executors and invalidation tracker, and
 * subclasses supply the DAOs, tracker and open helper.
 */
public abstract class AppDB {
    /**
     * Volatile, so that a value written by one thread is seen by others without locking.
     */
    public static volatile AppDB instance;
    public static final d_2 Companion = new d_2(21);
    public volatile c_2 database;
    public Executor queryExecutor;
    public w_2 transactionExecutor;
    public a internalOpenHelper;
    public boolean allowMainThreadQueries;
    public List callbacks;
    /**
     * This runs during the superclass's field setup, before any subclass field initializer. A
     * subclass override must not read its own fields.
     */
    public final l_2 invalidationTracker = createInvalidationTracker();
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
    public static Object unwrapOpenHelper(Class type, a helper) {
        // Returns the first helper in the delegation chain that has the requested type. Returns
        // null once a helper that is not a g_2 is reached without a match.
        if (type.isInstance(helper)) {
            return helper;
        }
        return helper instanceof g_2 ? unwrapOpenHelper(type, ((g_2) helper).a()) : null;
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

    public final void beginTransaction() {
        assertNotMainThread();
        assertNotMainThread();
        c_2 writableDatabase = getOpenHelper().getWritableDatabase();
        // The tracker gets the writable database before the transaction is started.
        invalidationTracker.c(writableDatabase);
        if (writableDatabase.J()) {
            writableDatabase.j();
        } else {
            writableDatabase.a();
        }
    }

    /**
     * The default has no auto migrations. Subclasses that have schema steps override this.
     */
    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        return EmptyList.INSTANCE;
    }

    public final a getOpenHelper() {
        a helper = internalOpenHelper;
        // Throws until internalOpenHelper is assigned. The throw null is never reached because the
        // call before it always throws.
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("internalOpenHelper");
            throw null;
        }
        return helper;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return EmptySet.INSTANCE;
    }

    public Map getTypeConverters() {
        return EmptyMap.INSTANCE;
    }

    public final void endTransaction() {
        getOpenHelper().getWritableDatabase().C();
        // Once no transaction is left open, a refresh of the invalidation tracker is scheduled.
        if (!getOpenHelper().getWritableDatabase().H()) {
            l_2 tracker = this.invalidationTracker;
            // The compareAndSet from false to true lets only one caller schedule tracker.l until
            // the flag goes back to false, even when several transactions end together.
            if (tracker.e.compareAndSet(false, true)) {
                Executor executor = tracker.a.queryExecutor;
                // The tracker's database must have its query executor set by now, or this throws.
                if (executor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                    throw null;
                }
                executor.execute(tracker.l);
            }
        }
    }

    /**
     * Reports false until a database has been assigned.
     */
    public final boolean isOpen() {
        c_2 db = database;
        return db != null && db.isOpen();
    }

    public final Cursor query(H1.c_2 query, CancellationSignal signal) {
        Intrinsics.checkNotNullParameter(query, "query");
        assertNotMainThread();
        // A thread that carries a suspending transaction id is rejected whenever the database
        // reports H() as false.
        if (!getOpenHelper().getWritableDatabase().H() && suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        // The cancellation signal is used only when one is given.
        return signal != null ? getOpenHelper().getWritableDatabase().L(query, signal) : getOpenHelper().getWritableDatabase().K(query);
    }

    public final void setTransactionSuccessful() {
        getOpenHelper().getWritableDatabase().N();
    }

    public abstract CategoryDao categoryDao();

    public abstract l_2 createInvalidationTracker();

    public abstract a createOpenHelper(f_2 configuration);

    public abstract StreamQueries streamQueries();
}
