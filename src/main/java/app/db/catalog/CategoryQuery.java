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
 * The type of the result depends on kind: a List for 0-2, and a Category or null for every other
 * value. Callers must cast to match.
 */
public final class CategoryQuery implements Callable {
    public final CategoryDao database;
    public final RoomSQLiteQuery query;
    // 0-2: live, vod and series category lists; otherwise a single category
    public final int kind;

    public CategoryQuery(CategoryDao database, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                AppDB db = database.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                List ret0;
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // SELECT may list its columns in any order.
                    int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    // A cursor with 40 rows gives a list sized for 40 up front. Zero rows give an
                    // empty list, never null.
                    ArrayList result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(column0);
                        // Text columns are null-checked, so a NULL categoryId or name stays null
                        // instead of going through getString.
                        String categoryId = null;

                        if (!cursor.isNull(column1)) {
                            categoryId = cursor.getString(column1);
                        }

                        String name = null;
                        if (!cursor.isNull(column2)) {
                            name = cursor.getString(column2);
                        }

                        // id, parentId and streamsCount are read with getInt and no null check,
                        // unlike the text columns and order.
                        int parentId = cursor.getInt(column3);
                        // streamsCount and order are set after construction, not passed to the
                        // constructor.
                        Category ref1 = new LiveCategory(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(column4);
                        ref1.setStreamsCount(streamsCount);

                        // A NULL order stays null rather than becoming 0. The order columns are
                        // added as INTEGER DEFAULT NULL, so rows that predate them read back null.
                        Integer order = null;
                        if (!cursor.isNull(column5)) {
                            order = cursor.getInt(column5);
                        }

                        ref1.setOrder(order);

                        result.add(ref1);
                    }

                    ret0 = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return ret0;
            }
            case 1: {
                AppDB db = database.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                List ret0;
                try {
                    int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    ArrayList result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(column0);
                        String categoryId = null;

                        if (!cursor.isNull(column1)) {
                            categoryId = cursor.getString(column1);
                        }

                        String name = null;
                        if (!cursor.isNull(column2)) {
                            name = cursor.getString(column2);
                        }

                        int parentId = cursor.getInt(column3);
                        // Same mapping as kind 0, but each row becomes a VodCategory.
                        Category ref1 = new VodCategory(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(column4);
                        ref1.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(column5)) {
                            order = cursor.getInt(column5);
                        }

                        ref1.setOrder(order);

                        result.add(ref1);
                    }

                    ret0 = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return ret0;
            }
            case 2: {
                AppDB db = database.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                List ret0;
                try {
                    int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    ArrayList result = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(column0);
                        String categoryId = null;

                        if (!cursor.isNull(column1)) {
                            categoryId = cursor.getString(column1);
                        }

                        String name = null;
                        if (!cursor.isNull(column2)) {
                            name = cursor.getString(column2);
                        }

                        int parentId = cursor.getInt(column3);
                        // Same mapping as kind 0, but each row becomes a SeriesCategory.
                        Category ref1 = new SeriesCategory(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(column4);
                        ref1.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(column5)) {
                            order = cursor.getInt(column5);
                        }

                        ref1.setOrder(order);

                        result.add(ref1);
                    }

                    ret0 = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return ret0;
            }
            case 3: {
                AppDB db = database.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                Category ret0;
                try {
                    int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    // Only the first row is mapped and any further rows are ignored. An empty
                    // cursor yields null.
                    boolean ref1 = cursor.moveToFirst();
                    Category result = null;
                    if (ref1) {
                        int id = cursor.getInt(column0);
                        String categoryId = null;

                        if (!cursor.isNull(column1)) {
                            categoryId = cursor.getString(column1);
                        }

                        String name = null;
                        if (!cursor.isNull(column2)) {
                            name = cursor.getString(column2);
                        }

                        int parentId = cursor.getInt(column3);
                        // This builds a plain Category, not one of the typed subclasses used by
                        // kinds 0-2.
                        Category ref2 = new Category(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(column4);
                        ref2.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(column5)) {
                            order = cursor.getInt(column5);
                        }

                        ref2.setOrder(order);

                        result = ref2;
                    }

                    ret0 = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return ret0;
            }
            // Same as kind 3.
            case 4: {
                AppDB db = database.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                Category ret0;
                try {
                    int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    boolean ref1 = cursor.moveToFirst();
                    Category result = null;
                    if (ref1) {
                        int id = cursor.getInt(column0);
                        String categoryId = null;

                        if (!cursor.isNull(column1)) {
                            categoryId = cursor.getString(column1);
                        }

                        String name = null;
                        if (!cursor.isNull(column2)) {
                            name = cursor.getString(column2);
                        }

                        int parentId = cursor.getInt(column3);
                        Category ref2 = new Category(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(column4);
                        ref2.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(column5)) {
                            order = cursor.getInt(column5);
                        }

                        ref2.setOrder(order);

                        result = ref2;
                    }

                    ret0 = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return ret0;
            }
            // Reached by any kind outside 0-4, negatives included. It uses the same single-row
            // mapping as kind 3.
            default: {
                AppDB db = database.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);

                Category ret0;
                try {
                    int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "streamsCount");
                    int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    boolean ref1 = cursor.moveToFirst();
                    Category result = null;
                    if (ref1) {
                        int id = cursor.getInt(column0);
                        String categoryId = null;

                        if (!cursor.isNull(column1)) {
                            categoryId = cursor.getString(column1);
                        }

                        String name = null;
                        if (!cursor.isNull(column2)) {
                            name = cursor.getString(column2);
                        }

                        int parentId = cursor.getInt(column3);
                        Category ref2 = new Category(id, categoryId, name, parentId);

                        int streamsCount = cursor.getInt(column4);
                        ref2.setStreamsCount(streamsCount);

                        Integer order = null;
                        if (!cursor.isNull(column5)) {
                            order = cursor.getInt(column5);
                        }

                        ref2.setOrder(order);

                        result = ref2;
                    }

                    ret0 = result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return ret0;
            }
        }
    }

}
