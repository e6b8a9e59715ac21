package app.db.catalog;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fendenix.db.AppDB;

import java.util.concurrent.Callable;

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
                // The statement is taken before b(), so the outer finally hands it back through
                // release even when b(), the delete or j() throws. The inner finally runs j() before
                // that hand-back.
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    appDB.b();
                    try {
                        // m() is reached only when the delete completes without throwing.
                        statement.executeUpdateDelete();
                        this.dao.db.m();
                        return t5.h_2.a;
                    } finally {
                        this.dao.db.j();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            case 1 :
                sharedStatement = this.dao.clearSeriesStreams;
                AppDB appDB2 = this.dao.db;
                SupportSQLiteStatement statement2 = sharedStatement.acquire();
                try {
                    appDB2.b();
                    try {
                        statement2.executeUpdateDelete();
                        this.dao.db.m();
                        return t5.h_2.a;
                    } finally {
                        this.dao.db.j();
                    }
                } finally {
                    sharedStatement.release(statement2);
                }
            default :
                sharedStatement = this.dao.clearVodStreams;
                AppDB appDB3 = this.dao.db;
                SupportSQLiteStatement statement3 = sharedStatement.acquire();
                try {
                    appDB3.b();
                    try {
                        statement3.executeUpdateDelete();
                        this.dao.db.m();
                        return t5.h_2.a;
                    } finally {
                        this.dao.db.j();
                    }
                } finally {
                    sharedStatement.release(statement3);
                }
        }
    }
}
