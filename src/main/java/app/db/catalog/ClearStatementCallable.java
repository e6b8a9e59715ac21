package app.db.catalog;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendenix.db.AppDB;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearStatementCallable implements Callable {
    public final StreamDao dao;
    // 0 = live, 1 = series, otherwise vod streams
    public final int kind;

    public ClearStatementCallable(StreamQueries streamDao, int i) {
        this.kind = i;
        this.dao = (StreamDao) streamDao;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        SharedSQLiteStatement sharedStatement;
        switch (i) {
            case 0 :
                sharedStatement = this.dao.clearLiveStreams;
                AppDB appDB = this.dao.db;
                // The statement is taken before beginTransaction(), so the outer finally hands it
                // back through release even when beginTransaction(), the delete or endTransaction()
                // throws. The inner finally runs endTransaction() before that hand-back.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    appDB.beginTransaction();
                    try {
                        // setTransactionSuccessful() is reached only when the delete completes without
                        // throwing.
                        statement.executeUpdateDelete();
                        this.dao.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.db.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            case 1 :
                sharedStatement = this.dao.clearSeriesStreams;
                AppDB appDB2 = this.dao.db;
                SupportSQLiteStatement statement2 = sharedStatement.acquire();
                try {
                    appDB2.beginTransaction();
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
                AppDB appDB3 = this.dao.db;
                SupportSQLiteStatement statement3 = sharedStatement.acquire();
                try {
                    appDB3.beginTransaction();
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
