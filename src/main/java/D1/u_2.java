package D1;

import I1.j_2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's SharedSQLiteStatement under the names the DAOs use: c() is the SQL, a() acquires the
 * compiled statement and d() hands it back.
 */
public abstract class u_2 extends SharedSQLiteStatement {
    public u_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected final String createQuery() {
        return c();
    }

    public final j_2 a() {
        return new j_2(acquire());
    }

    public final void d(j_2 statement) {
        release(statement.statement);
    }
}
