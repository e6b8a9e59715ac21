/*
 * Runs one of the stream DAO's three shared statements (clearLiveStreams, clearSeriesStreams or
 * clearVodStreams) as a Callable. The kind given at construction picks the statement. Each branch
 * acquires its statement, runs executeUpdateDelete inside its own transaction, and returns
 * Unit.INSTANCE.
 */
package app.db.catalog;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Declared as a raw Callable, so call() returns Object, and a caller that needs Unit must cast the
 * result.
 */
public final class StreamClearCallable implements Callable {
    public final StreamDao dao;
    // 0 = live, 1 = series, otherwise vod streams
    public final int kind;

    /**
     * Accepts the StreamQueries interface but casts it to StreamDao at once, so any other
     * implementation throws ClassCastException at construction, not when called.
     */
    public StreamClearCallable(StreamQueries streamDao, int kind) {
        this.kind = kind;
        this.dao = (StreamDao) streamDao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement sharedStatement;
        // A kind other than 0 or 1, e.g. 2 or -1, falls to the VOD branch.
        switch (this.kind) {
            case 0 :
                sharedStatement = this.dao.clearLiveStreams;
                // The statement is taken before beginTransaction(), so the outer finally hands it
                // back through release even when beginTransaction(), the delete or endTransaction()
                // throws. The inner finally runs endTransaction() before that hand-back.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    this.dao.db.beginTransaction();
                    try {
                        // setTransactionSuccessful() is reached only when the delete completes without
                        // throwing.
                        statement.executeUpdateDelete();
                        this.dao.db.setTransactionSuccessful();
                        // Returning from inside both try blocks still runs endTransaction and then
                        // release before the value leaves the method. No branch falls through,
                        // since each either returns or throws.
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.db.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            // Follows the live branch's acquire, transaction and release order, on the series
            // statement.
            case 1 :
                sharedStatement = this.dao.clearSeriesStreams;
                SupportSQLiteStatement statement2 = sharedStatement.acquire();
                try {
                    this.dao.db.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        this.dao.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.db.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement2);
                }
            default :
                sharedStatement = this.dao.clearVodStreams;
                SupportSQLiteStatement statement3 = sharedStatement.acquire();
                try {
                    this.dao.db.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        this.dao.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.db.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement3);
                }
        }
    }
}
