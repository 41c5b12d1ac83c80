package app.di2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds schema migrations that Room applies in order when the stored database version is older
 * than the one the app declares.
 */
object DatabaseMigrations {
    // Миграция с версии 28 до версии 29
    val migration28To29: Migration = object : Migration(28, 29) {
        // The old good rows are copied into the new table before the old one is dropped. The
        // trade_objects table must already exist for the foreign key.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Создаем новую таблицу good_temp
            database.execSQL("""
                CREATE TABLE good_temp (
                    nomenclature_id INTEGER NOT NULL,
                    trade_object_id TEXT NOT NULL,
                    quantity TEXT NOT NULL,
                    changed INTEGER NOT NULL,
                    PRIMARY KEY(nomenclature_id, trade_object_id),
                    FOREIGN KEY(trade_object_id) REFERENCES trade_objects(id) ON DELETE CASCADE
                )
                """)

            database.execSQL("""
                INSERT INTO good_temp (nomenclature_id, trade_object_id, quantity, changed)
                SELECT nomenclature_id, trade_object_id, quantity, changed FROM good
                """)

            // Удаляем старую таблицу good
            database.execSQL("DROP TABLE good")

            // Переименовываем новую таблицу good_temp в good
            database.execSQL("ALTER TABLE good_temp RENAME TO good")

            // Добавляем индексы для новой таблицы good
            database.execSQL("CREATE INDEX IF NOT EXISTS index_good_nomenclature_id ON good(nomenclature_id)")
            // Index names follow Room's index_<table>_<column> pattern, so Room's schema check
            // after migrating finds them where it expects.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_good_trade_object_id ON good(trade_object_id)")
        }
    }

}
