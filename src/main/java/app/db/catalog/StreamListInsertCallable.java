package app.db.catalog;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Batch insert of stream rows in one transaction. Kind codes here are 0 series, 1 vod and
 * otherwise live. That order differs from StreamClearCallable, so check the table before
 * passing a number.
 */
public final class StreamListInsertCallable implements Callable {
    public final List items;
    public final StreamDao dao;
    // 0 = series, 1 = vod, otherwise live streams
    public final int kind;

    public StreamListInsertCallable(StreamQueries streamDao, List items, int kind) {
        this.kind = kind;
        this.dao = (StreamDao) streamDao;
        this.items = items;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0 :
                this.dao.db.beginTransaction();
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
                this.dao.db.beginTransaction();
                try {
                    this.dao.vodStreamInserter.insertAll(this.items);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
            default :
                this.dao.db.beginTransaction();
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
