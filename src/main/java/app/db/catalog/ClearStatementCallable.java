package app.db.catalog;

import D1.u_2;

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
        u_2 sharedStatement;
        switch (i) {
            case 0 :
                sharedStatement = this.dao.clearLiveStreams;
                AppDB appDB = this.dao.db;
                // The statement is taken before b(), so the outer finally hands it back through d
                // even when b(), the delete or j() throws. The inner finally runs j() before that
                // hand-back.
                I1.j_2 statement = sharedStatement.a();
                try {
                    appDB.b();
                    try {
                        // m() is reached only when the delete completes without throwing.
                        statement.j();
                        this.dao.db.m();
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.db.j();
                    }
                } finally {
                    sharedStatement.d(statement);
                }
            case 1 :
                sharedStatement = this.dao.clearSeriesStreams;
                AppDB appDB2 = this.dao.db;
                I1.j_2 statement2 = sharedStatement.a();
                try {
                    appDB2.b();
                    try {
                        statement2.j();
                        this.dao.db.m();
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.db.j();
                    }
                } finally {
                    sharedStatement.d(statement2);
                }
            default :
                sharedStatement = this.dao.clearVodStreams;
                AppDB appDB3 = this.dao.db;
                I1.j_2 statement3 = sharedStatement.a();
                try {
                    appDB3.b();
                    try {
                        statement3.j();
                        this.dao.db.m();
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.db.j();
                    }
                } finally {
                    sharedStatement.d(statement3);
                }
        }
    }
}
