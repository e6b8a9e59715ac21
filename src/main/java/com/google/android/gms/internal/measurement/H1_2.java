package com.google.android.gms.internal.measurement;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

/** androidx SimpleSQLiteQuery (a query with its bind arguments) under the name the stream DAO uses. */
public final class H1_2 implements H1.c_2 {
    private final SimpleSQLiteQuery query;

    public H1_2(String sql, Object[] bindArgs) {
        query = new SimpleSQLiteQuery(sql, bindArgs);
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
