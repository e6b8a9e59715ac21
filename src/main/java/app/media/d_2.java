package app.media;

import D1.DatabaseBuilder;

import android.content.Context;

import com.fendenix.db.AppDB;

/** AppDB's companion: hands out the one database, built on first use (as AppFactory.getDatabase). */
public final class d_2 {
    public d_2(int kind) { }

    public AppDB getInstance(Context context) {
        AppDB existing = AppDB.instance;
        if (existing != null) {
            return existing;
        }
        synchronized (this) {
            if (AppDB.instance == null) {
                AppDB.instance = new DatabaseBuilder(context.getApplicationContext()).build();
            }
            return AppDB.instance;
        }
    }
}
