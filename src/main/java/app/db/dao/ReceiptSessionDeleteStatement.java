/*
 * Supplies the SQL that deletes one receipt_sessions row by id; SharedSQLiteStatement compiles it
 * once and reuses it, binding the id to the single placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptSessionDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM receipt_sessions WHERE id = ?";
    }

    public ReceiptSessionDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
