/*
 * Applies one of three catalog schema changes to the SQLite database. They add a nullable order
 * column to the three category tables, add favourite flags to the stream tables, or add
 * playback-position columns. Room runs each instance as a Migration between its startVersion and
 * endVersion. Steps 0 and 2 only add columns. Step 1 also rebuilds live_streams by copying it into
 * a new table.
 */
package app.db.catalog;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One schema step for the catalog tables. Room picks the steps by startVersion and endVersion;
 * migrate() picks its statements from version alone.
 */
public final class SchemaMigration extends Migration {
    // Selects which schema step migrate() applies
    public final int version;
    /**
     * Holds the same value passed to the Migration constructor, as does endVersion below.
     */
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (version) {
            case 0: {
                // order is added as nullable INTEGER, so existing rows read back as null in
                // CategoryQuery rather than 0.
                database.execSQL("ALTER TABLE `live_categories` ADD COLUMN `order` INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE `vod_categories` ADD COLUMN `order` INTEGER DEFAULT NULL");
                database.execSQL("ALTER TABLE `series_categories` ADD COLUMN `order` INTEGER DEFAULT NULL");
                break;
            }
            case 1: {
                // NOT NULL with a default fills existing vod and series rows with the default, so
                // they start out as not favourite.
                database.execSQL("ALTER TABLE `vod_streams` ADD COLUMN `isFavorite` INTEGER NOT NULL DEFAULT false");
                database.execSQL("ALTER TABLE `series_streams` ADD COLUMN `isFavorite` INTEGER NOT NULL DEFAULT false");

                // live_streams is rebuilt instead of altered: create the full new table, copy the
                // rows, drop the old table and rename. The copy selects isFavorite from
                // live_streams, so that column must already exist there before this step runs.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_live_streams` (`id` INTEGER NOT NULL, `num` INTEGER, `epgChannelId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `tvArchiveDuration` INTEGER, `directSource` TEXT, `name` TEXT, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
                database.execSQL("INSERT INTO `_new_live_streams` (`id`,`num`,`epgChannelId`,`customSid`,`tvArchive`,`tvArchiveDuration`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`) SELECT `id`,`num`,`epgChannelId`,`customSid`,`tvArchive`,`tvArchiveDuration`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite` FROM `live_streams`");
                // The drop must follow the copy and precede the rename, because the name
                // live_streams is taken until the old table is gone.
                database.execSQL("DROP TABLE `live_streams`");
                database.execSQL("ALTER TABLE `_new_live_streams` RENAME TO `live_streams`");
                break;
            }
            // Any version other than 0 or 1 runs this step. Existing rows get 0 for each new
            // position column.
            default: {
                database.execSQL("ALTER TABLE `vod_streams` ADD COLUMN `lastStopPosition` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `series_streams` ADD COLUMN `lastStopPosition` INTEGER NOT NULL DEFAULT 0");

                database.execSQL("ALTER TABLE `series_streams` ADD COLUMN `lastStopSeason` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `series_streams` ADD COLUMN `lastStopEpisode` INTEGER NOT NULL DEFAULT 0");
                break;
            }
        }
    }
}
