package app.db.catalog;

import com.fendenix.db.AppDB;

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

    public CategoryInsertCallable(CategoryDao categoryDao, List arrayList, int i) {
        this.kind = i;
        this.dao = categoryDao;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        // Any kind other than 0 or 1 falls through to vod, so an unexpected value still runs.
        int i = this.kind;
        CategoryDao self = this.dao;
        switch (i) {
            case 0 :
                AppDB appDB = self.db;
                appDB.beginTransaction();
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
                AppDB appDB2 = self.db;
                appDB2.beginTransaction();
                try {
                    this.dao.seriesCategoryInserter.insertAll(this.items);
                    this.dao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.db.endTransaction();
                }
            default :
                AppDB appDB3 = self.db;
                appDB3.beginTransaction();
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
