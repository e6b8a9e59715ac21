/*
 * Runs a prepared Room query against the DAO's database and maps cursor rows to category objects.
 * Kinds 0 to 2 build a list with one LiveCategory, VodCategory or SeriesCategory per row. All
 * other kinds read at most the first row into a base Category, or return null when nothing
 * matched. Every branch closes the cursor and releases the query in finally, so each instance
 * should be called once per query object.
 */
package app.db.catalog;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fendenix.db.AppDB;
import com.fendenix.models.stream.Category;
import com.fendenix.models.stream.live.LiveCategory;
import com.fendenix.models.stream.series.SeriesCategory;
import com.fendenix.models.stream.vod.VodCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call() returns a List for kinds 0 to 2 and a Category or null otherwise, so
 * callers must cast according to the kind they passed.
 */
public final class CategoryQuery implements Callable {
    /**
     * Only its db field is read, once at the start of each branch.
     */
    public final CategoryDao dao;
    /**
     * Every path through call() that reaches the try releases this query in finally, so the object
     * hands it on rather than keeping it for reuse.
     */
    public final RoomSQLiteQuery query;
    // 0-2: live, vod and series category lists; otherwise a single category
    public final int kind;

    public CategoryQuery(CategoryDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Each branch calls DBUtil.query with maybeCopy false and a null cancellation signal, so rows
     * are read straight from the database cursor and the query cannot be cancelled.
     */
    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                AppDB db = dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                List categories;
                try {
                    // Each lookup throws when its column is missing from the result, so the query
                    // must select all six names; the finally block still closes the cursor and
                    // releases the query.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int streamsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    // getCount() presizes the list; an empty result gives an empty list, never
                    // null.
                    ArrayList result = new ArrayList(cursor.getCount());

                    // moveToNext() starts before the first row, so the loop visits every row once,
                    // in whatever order the query's SQL sets.
                    while (cursor.moveToNext()) {
                        // id, parentId and streamsCount are read with getInt and no null check,
                        // unlike the three nullable columns below.
                        int id = cursor.getInt(idColumn);
                        String categoryId = null;

                        // categoryId, name and order are checked with isNull first, so a NULL cell
                        // stays null in the object instead of being read as text or a number.
                        if (!cursor.isNull(categoryIdColumn)) {
                            categoryId = cursor.getString(categoryIdColumn);
                        }

                        String name = null;
                        if (!cursor.isNull(nameColumn)) {
                            name = cursor.getString(nameColumn);
                        }

                        int parentId = cursor.getInt(parentIdColumn);
                        // The constructor takes only four columns; streamsCount and order are set
                        // afterwards through setters on the Category type.
                        Category category = new LiveCategory(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(streamsCountColumn);
                        category.setStreamsCount(streamsCount);

                        // order is kept as a boxed Integer so NULL and 0 stay distinct: a row with
                        // NULL gives null, a row with 0 gives 0.
                        Integer order = null;
                        if (!cursor.isNull(orderColumn)) {
                            order = cursor.getInt(orderColumn);
                        }

                        category.setOrder(order);

                        result.add(category);
                    }

                    // The list is assigned inside try and returned only after finally has closed
                    // the cursor and released the query.
                    categories = result;
                } finally {
                    // close() comes before release() on every path, including when a column lookup
                    // or a row read throws.
                    cursor.close();
                    query.release();
                }

                return categories;
            }
            // Same mapping as case 0, except that each row becomes a VodCategory.
            case 1: {
                AppDB db = dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                List categories;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int streamsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    ArrayList result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String categoryId = null;

                        if (!cursor.isNull(categoryIdColumn)) {
                            categoryId = cursor.getString(categoryIdColumn);
                        }

                        String name = null;
                        if (!cursor.isNull(nameColumn)) {
                            name = cursor.getString(nameColumn);
                        }

                        int parentId = cursor.getInt(parentIdColumn);
                        Category category = new VodCategory(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(streamsCountColumn);
                        category.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(orderColumn)) {
                            order = cursor.getInt(orderColumn);
                        }

                        category.setOrder(order);

                        result.add(category);
                    }

                    categories = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return categories;
            }
            // Same mapping again, with each row becoming a SeriesCategory.
            case 2: {
                AppDB db = dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                List categories;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int streamsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    ArrayList result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String categoryId = null;

                        if (!cursor.isNull(categoryIdColumn)) {
                            categoryId = cursor.getString(categoryIdColumn);
                        }

                        String name = null;
                        if (!cursor.isNull(nameColumn)) {
                            name = cursor.getString(nameColumn);
                        }

                        int parentId = cursor.getInt(parentIdColumn);
                        Category category = new SeriesCategory(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(streamsCountColumn);
                        category.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(orderColumn)) {
                            order = cursor.getInt(orderColumn);
                        }

                        category.setOrder(order);

                        result.add(category);
                    }

                    categories = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return categories;
            }
            // Case 3, case 4 and the default branch have identical code; all three map at most one
            // row to a base Category.
            case 3: {
                AppDB db = dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                Category found;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int streamsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    // moveToFirst() returns false on an empty result and leaves result null; rows
                    // after the first are never read. A query matching three rows returns only the
                    // first in cursor order.
                    boolean hasRow = cursor.moveToFirst();
                    Category result = null;
                    if (hasRow) {
                        int id = cursor.getInt(idColumn);
                        String categoryId = null;

                        if (!cursor.isNull(categoryIdColumn)) {
                            categoryId = cursor.getString(categoryIdColumn);
                        }

                        String name = null;
                        if (!cursor.isNull(nameColumn)) {
                            name = cursor.getString(nameColumn);
                        }

                        int parentId = cursor.getInt(parentIdColumn);
                        // Unlike the list branches, this builds the base Category rather than a
                        // live, vod or series subtype.
                        Category category = new Category(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(streamsCountColumn);
                        category.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(orderColumn)) {
                            order = cursor.getInt(orderColumn);
                        }

                        category.setOrder(order);

                        result = category;
                    }

                    found = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                // Null here means no row matched, so callers of the single-row kinds must handle a
                // null result.
                return found;
            }
            // Identical to case 3; this kind value changes nothing in the mapping.
            case 4: {
                AppDB db = dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                Category found;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int streamsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    boolean hasRow = cursor.moveToFirst();
                    Category result = null;
                    if (hasRow) {
                        int id = cursor.getInt(idColumn);
                        String categoryId = null;

                        if (!cursor.isNull(categoryIdColumn)) {
                            categoryId = cursor.getString(categoryIdColumn);
                        }

                        String name = null;
                        if (!cursor.isNull(nameColumn)) {
                            name = cursor.getString(nameColumn);
                        }

                        int parentId = cursor.getInt(parentIdColumn);
                        Category category = new Category(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(streamsCountColumn);
                        category.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(orderColumn)) {
                            order = cursor.getInt(orderColumn);
                        }

                        category.setOrder(order);

                        result = category;
                    }

                    found = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return found;
            }
            // Kinds below 0 or above 4 reach this branch and behave exactly like case 3.
            default: {
                AppDB db = dao.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                Category found;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int streamsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    boolean hasRow = cursor.moveToFirst();
                    Category result = null;
                    if (hasRow) {
                        int id = cursor.getInt(idColumn);
                        String categoryId = null;

                        if (!cursor.isNull(categoryIdColumn)) {
                            categoryId = cursor.getString(categoryIdColumn);
                        }

                        String name = null;
                        if (!cursor.isNull(nameColumn)) {
                            name = cursor.getString(nameColumn);
                        }

                        int parentId = cursor.getInt(parentIdColumn);
                        Category category = new Category(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(streamsCountColumn);
                        category.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(orderColumn)) {
                            order = cursor.getInt(orderColumn);
                        }

                        category.setOrder(order);

                        result = category;
                    }

                    found = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return found;
            }
        }
    }

}
