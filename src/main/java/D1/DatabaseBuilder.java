package D1;

import android.content.Context;

import androidx.room.Room;

import com.fendenix.db.AppDB;

/**
 * Room.databaseBuilder for the app's database "stream_data". Room finds AppDB_Impl beside AppDB;
 * that class gives the schema version (6) and the migrations from version 3.
 */
public final class DatabaseBuilder {
    private final Context context;

    public DatabaseBuilder(Context context) {
        this.context = context;
    }

    public AppDB build() {
        return Room.databaseBuilder(context, AppDB.class, "stream_data").build();
    }
}
