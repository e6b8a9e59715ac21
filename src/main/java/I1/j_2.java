package I1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** An androidx SupportSQLiteStatement under the names the DAOs use (v takes the value first). */
public final class j_2 {
    public final SupportSQLiteStatement statement;

    public j_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void p(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindNull */
    public void u(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void v(String value, int index) {
        statement.bindString(index, value);
    }

    /** executeInsert */
    public long a() {
        return statement.executeInsert();
    }

    /** executeUpdateDelete */
    public int j() {
        return statement.executeUpdateDelete();
    }
}
