/*
 * Supplies the SQL for a shared, parameterless statement that removes every row from
 * scanner_images.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScannerImageDeleteAllStatement extends SharedSQLiteStatement {
    public ScannerImageDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM scanner_images";
    }
}
