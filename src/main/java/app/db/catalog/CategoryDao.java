package app.db.catalog;

import D1.r_2;

import android.os.CancellationSignal;

import com.fendenix.db.AppDB;

/**
 * All inserters and delete statements are built on the same AppDB. Kinds 0 to 2 here are the
 * category tables, and StreamDao uses 3 to 5, so the two DAOs never share a kind.
 */
public final class CategoryDao {
    public final DeleteAllStatement clearLiveCategories;
    public final DeleteAllStatement clearSeriesCategories;
    public final DeleteAllStatement clearVodCategories;
    public final AppDB db;
    public final EntityInserter liveCategoryInserter;
    public final EntityInserter seriesCategoryInserter;
    public final EntityInserter vodCategoryInserter;

    public CategoryDao(AppDB appDB) {
        this.db = appDB;
        this.liveCategoryInserter = new EntityInserter(appDB, 0);
        this.seriesCategoryInserter = new EntityInserter(appDB, 1, false);
        this.vodCategoryInserter = new EntityInserter(appDB, 2, false);
        this.clearLiveCategories = new DeleteAllStatement(appDB, 0);
        this.clearSeriesCategories = new DeleteAllStatement(appDB, 1);
        this.clearVodCategories = new DeleteAllStatement(appDB, 2);
    }

    public final Object getLiveCategories(x5.d_2 continuation) {
        // `order` is quoted because it is an SQL keyword. id breaks ties, so rows with equal order
        // always come back in the same sequence.
        final r_2 r = r_2.r("SELECT * FROM live_categories AS lc ORDER BY `order` ASC, id ASC", 0);
        return D1.e_2.a(this.db, new CancellationSignal(), new CategoryQuery(this, r, 0), continuation);
    }

    public final Object getLiveCategoriesByCategoryId(String str, x5.d_2 continuation) {
        // The second argument to r matches the number of ? placeholders: 0 for the full list, 1
        // here. A null id goes through u(1) and any other value through v, both at index 1.
        final r_2 r = r_2.r("SELECT * FROM live_categories Where categoryId=?", 1);
        if (str == null) {
            r.u(1);
        } else {
            r.v(str, 1);
        }
        // The three by-id queries differ only in table name and CategoryQuery kind (3, 4, 5).
        return D1.e_2.a(this.db, new CancellationSignal(), new CategoryQuery(this, r, 3), continuation);
    }

    public final Object getSeriesCategoriesByCategoryId(String str, x5.d_2 continuation) {
        final r_2 r = r_2.r("SELECT * FROM series_categories Where categoryId=?", 1);
        if (str == null) {
            r.u(1);
        } else {
            r.v(str, 1);
        }
        return D1.e_2.a(this.db, new CancellationSignal(), new CategoryQuery(this, r, 4), continuation);
    }

    public final Object getVodCategoriesByCategoryId(String str, x5.d_2 continuation) {
        final r_2 r = r_2.r("SELECT * FROM vod_categories Where categoryId=?", 1);
        if (str == null) {
            r.u(1);
        } else {
            r.v(str, 1);
        }
        return D1.e_2.a(this.db, new CancellationSignal(), new CategoryQuery(this, r, 5), continuation);
    }
}
