/*
 * Shared prepared statement deleting the mark_code_cz row whose id matches its single parameter,
 * bound at index 1 after acquire.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkCodeCzDeleteByIdStatement extends SharedSQLiteStatement {
    public MarkCodeCzDeleteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM mark_code_cz WHERE id = ?";
    }
}
