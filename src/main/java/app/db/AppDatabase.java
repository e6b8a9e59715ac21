package app.db;

import android.content.Context;

import com.fendenix.db.AppDB;

/** The app's database under the name StreamListActivity uses: the one AppDB instance. */
public final class AppDatabase {
    private AppDatabase() { }

    public static AppDB getInstance(Context context) {
        return AppDB.Companion.getInstance(context);
    }
}
