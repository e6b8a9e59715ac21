package com.fendenix.db;

import android.content.Context;

import androidx.room.Room;

/** AppDB's companion: hands out the one database, built on first use (as AppFactory.getDatabase). */
public final class AppDBCompanion {
    public AppDB getInstance(Context context) {
        AppDB existing = AppDB.instance;
        if (existing != null) {
            return existing;
        }
        synchronized (this) {
            if (AppDB.instance == null) {
                AppDB.instance = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, "stream_data").build();
            }
            return AppDB.instance;
        }
    }
}
