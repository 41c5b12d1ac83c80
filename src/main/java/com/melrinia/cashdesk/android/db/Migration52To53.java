/*
 * Room migration from schema 52 to 53. It adds four receipt flags, adds the kkt_operations log
 * table with a foreign key to organizations, and rebuilds scale_settings with a nullable settings
 * column. It ends by checking foreign keys and running the spec's post-migrate hook.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.migrations.MigrationHelper;

public final class Migration52To53 extends Migration {
    public final AppDatabase.Migration52To53Spec nextMigration = new AppDatabase.Migration52To53Spec();

    public Migration52To53() {
        super(52, 53);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // Existing receipts get false (0) in each new flag, so the NOT NULL constraint holds for
        // old rows.
        MigrationHelper.execAllSql(db, "ALTER TABLE `receipts` ADD COLUMN `is_fiscalized_for_HoReCa` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `receipts` ADD COLUMN `is_paid_for_HoReCa` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `receipts` ADD COLUMN `created_for_HoReCa` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `receipts` ADD COLUMN `is_fiscalized_without_change_for_HoReCa` INTEGER NOT NULL DEFAULT false");
        // The copy leaves out settings, so every rebuilt row gets NULL there, the same value the
        // ALTER just gave it.
        MigrationHelper.execAllSql(db, "ALTER TABLE `scale_settings` ADD COLUMN `settings` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `kkt_operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `info` TEXT, `error` TEXT, `organization_id` TEXT, `receipt_id` INTEGER, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS `_new_scale_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `settings` TEXT, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "INSERT INTO `_new_scale_settings` (`id`,`artifact_id`,`info`,`organization_id`) SELECT `id`,`artifact_id`,`info`,`organization_id` FROM `scale_settings`");
        // Drop and rename must come after the copy, or the old rows would be lost.
        db.execSQL("DROP TABLE `scale_settings`");
        db.execSQL("ALTER TABLE `_new_scale_settings` RENAME TO `scale_settings`");
        // Dropping the old table removed its index, so it is recreated on the renamed table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_scale_settings_organization_id` ON `scale_settings` (`organization_id`)");
        // Throws if any rebuilt row points at a missing organization, which aborts the migration.
        DBUtil.foreignKeyCheck(db, "scale_settings");
        this.nextMigration.onPostMigrate(db);
    }
}
