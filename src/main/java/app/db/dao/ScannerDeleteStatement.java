/*
 * Supplies the reusable Room statement that deletes one scanner row, whose id fills the single
 * placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScannerDeleteStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        String query = "DELETE FROM scanners WHERE id = ?";
        return query;
    }

    public ScannerDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
