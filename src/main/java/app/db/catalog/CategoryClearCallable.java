/*
 * Runs one of three shared clear statements held by the owning DAO, picked by kind: 0 for live, 1
 * for series and any other value for vod categories. Each run wraps a single executeUpdateDelete
 * in its own transaction. call() returns kotlin Unit so the work fits a Callable<Unit>.
 */
package app.db.catalog;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendenix.db.AppDB;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CategoryClearCallable implements Callable<Unit> {
    /**
     * Supplies both the database and the three shared statements; both are read from it afresh on
     * every call.
     */
    public final CategoryDao owner;
    /**
     * 0 selects the live statement and 1 the series one; any other value, including negatives,
     * selects the vod one, with no range check.
     */
    public final int kind;

    public CategoryClearCallable(CategoryDao owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Runs the selected shared statement inside a transaction
    @Override
    public Unit call() {
        switch (kind) {
            case 0: {
                SharedSQLiteStatement clearStatement = owner.clearLiveCategories;
                AppDB db = owner.db;
                SupportSQLiteStatement stmt = clearStatement.acquire();
                // The outer finally passes stmt back to release() even when beginTransaction() or the
                // update throws. setTransactionSuccessful() is reached only when the update returns
                // normally, and endTransaction() always runs before the hand-back.
                try {
                    db.beginTransaction();

                    try {
                        stmt.executeUpdateDelete();

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    clearStatement.release(stmt);
                }
                break;
            }
            // Same acquire, transaction and release order as case 0; only the shared statement
            // differs.
            case 1: {
                SharedSQLiteStatement clearStatement = owner.clearSeriesCategories;
                AppDB db = owner.db;
                SupportSQLiteStatement stmt = clearStatement.acquire();
                try {
                    db.beginTransaction();

                    try {
                        stmt.executeUpdateDelete();

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    clearStatement.release(stmt);
                }
                break;
            }
            // Every kind other than 0 and 1 lands here, so an unexpected value clears vod
            // categories instead of failing.
            default: {
                SharedSQLiteStatement clearStatement = owner.clearVodCategories;
                AppDB db = owner.db;
                SupportSQLiteStatement stmt = clearStatement.acquire();
                try {
                    db.beginTransaction();

                    try {
                        stmt.executeUpdateDelete();

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    clearStatement.release(stmt);
                }
            }
        }

        // Unit.INSTANCE stands in for "no result"; the row count that executeUpdateDelete returns
        // is dropped.
        return Unit.INSTANCE;
    }

}
