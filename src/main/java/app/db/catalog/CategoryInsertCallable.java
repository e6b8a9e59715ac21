package app.db.catalog;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one batch of category rows into the table chosen by kind, inside a single transaction
 * on the DAO's AppDB.
 */
public final class CategoryInsertCallable implements Callable {
    public final List items;
    public final CategoryDao dao;
    // 0 = live, 1 = series, otherwise vod categories
    public final int kind;

    public CategoryInsertCallable(CategoryDao categoryDao, List items, int kind) {
        this.kind = kind;
        this.dao = categoryDao;
        this.items = items;
    }

    @Override
    public final Object call() {
        // Any kind other than 0 or 1 falls through to vod, so an unexpected value still runs.
        switch (this.kind) {
            case 0 :
                this.dao.db.beginTransaction();
                try {
                    // setTransactionSuccessful() is reached only if the whole batch passes insertAll.
                    // A throw skips it, and endTransaction() in finally still runs.
                    this.dao.liveCategoryInserter.insertAll(this.items);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
            case 1 :
                this.dao.db.beginTransaction();
                try {
                    this.dao.seriesCategoryInserter.insertAll(this.items);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
            default :
                this.dao.db.beginTransaction();
                try {
                    this.dao.vodCategoryInserter.insertAll(this.items);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
        }
    }
}
