package app.db.catalog;

import com.fendenix.db.AppDB;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Batch insert of stream rows in one transaction. Kind codes here are 0 series, 1 vod and
 * otherwise live. That order differs from ClearStatementCallable, so check the table before
 * passing a number.
 */
public final class StreamListInsertCallable implements Callable {
    public final List items;
    public final StreamDao dao;
    // 0 = series, 1 = vod, otherwise live streams
    public final int kind;

    public StreamListInsertCallable(StreamQueries streamDao, List list, int i) {
        this.kind = i;
        this.dao = (StreamDao) streamDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        StreamDao self = this.dao;
        switch (i) {
            case 0 :
                AppDB appDB = self.db;
                appDB.beginTransaction();
                try {
                    // A throw from insertAll skips setTransactionSuccessful(), but endTransaction() in
                    // finally still runs.
                    this.dao.seriesStreamInserter.insertAll(this.items);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
            case 1 :
                AppDB appDB2 = self.db;
                appDB2.beginTransaction();
                try {
                    this.dao.vodStreamInserter.insertAll(this.items);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
            default :
                AppDB appDB3 = self.db;
                appDB3.beginTransaction();
                try {
                    this.dao.liveStreamInserter.insertAll(this.items);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
        }
    }
}
