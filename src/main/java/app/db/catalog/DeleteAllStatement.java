/*
 * Supplies a Room shared statement that deletes every row of one catalog table chosen by kind. The
 * SQL comes from createQuery() and is compiled once, then reused across acquire() and release()
 * calls.
 */
package app.db.catalog;

import androidx.room.SharedSQLiteStatement;

import com.fendenix.db.AppDB;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    // 0-2: live, series and vod categories; 3: live streams; 4: series streams; otherwise vod streams
    public final int kind;

    public DeleteAllStatement(AppDB database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0: {
                // WHERE 1 is true for every row, so the whole table is emptied.
                return "DELETE FROM live_categories WHERE 1";
            }
            case 1: {
                return "DELETE FROM series_categories WHERE 1";
            }
            case 2: {
                return "DELETE FROM vod_categories WHERE 1";
            }
            case 3: {
                return "DELETE FROM live_streams WHERE 1";
            }
            case 4: {
                return "DELETE FROM series_streams WHERE 1";
            }
            // Any kind below 0 or above 4 empties vod_streams.
            default: {
                return "DELETE FROM vod_streams WHERE 1";
            }
        }

    }

}
