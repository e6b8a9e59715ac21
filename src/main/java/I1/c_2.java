package I1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** An androidx SupportSQLiteDatabase under the names the schema steps and AppDB use. */
public final class c_2 {
    public final SupportSQLiteDatabase database;

    public c_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** execSQL */
    public void E(String sql) {
        database.execSQL(sql);
    }

    public boolean isOpen() {
        return database.isOpen();
    }
}
