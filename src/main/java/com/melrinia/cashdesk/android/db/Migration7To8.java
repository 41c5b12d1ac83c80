/*
 * Migrates schema 7 to 8. It drops blocked_nomenclature and adds a blocked flag to
 * trade_object_nomenclature that is false for existing rows, then runs the spec hook.
 */
package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration7To8 extends Migration {
    public final AppDatabase.Migration7To8Spec nextMigration = new AppDatabase.Migration7To8Spec();

    public Migration7To8() {
        super(7, 8);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        // Without IF EXISTS, this fails when the table is absent, and the migration stops.
        db.execSQL("DROP TABLE `blocked_nomenclature`");
        db.execSQL("ALTER TABLE `trade_object_nomenclature` ADD COLUMN `blocked` INTEGER NOT NULL DEFAULT false");
        this.nextMigration.onPostMigrate(db);
    }
}
