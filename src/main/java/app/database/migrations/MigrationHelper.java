package app.database.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs the statements of one migration step on the database, in the given order; a failing
 * statement stops the rest and the migration's transaction rolls them back.
 */
public final class MigrationHelper {
    private MigrationHelper() {
    }

    public static void execAllSql(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
