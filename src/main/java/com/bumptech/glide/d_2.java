package com.bumptech.glide;

import android.database.Cursor;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Collections;
import java.util.List;

/** Room's DBUtil.query, Kotlin's listOf and two view helpers, under the names the files use. */
public final class d_2 {
    private d_2() { }

    /** Hides the view (GONE). */
    public static void g(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view (VISIBLE). */
    public static void o(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** listOf(element). */
    public static List j(Object element) {
        return Collections.singletonList(element);
    }

    /** Runs the query on the database, without a cancellation signal. */
    public static Cursor l(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
