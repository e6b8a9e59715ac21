package H1;

import androidx.sqlite.db.SupportSQLiteQuery;

/** androidx SupportSQLiteQuery under the name the stream DAO casts to. */
public interface c_2 extends SupportSQLiteQuery {
}
