/*
 * Shared prepared statement deleting every mark_code_cz row whose changed value is below its one
 * parameter. deleteChangedBefore binds the cutoff and runs it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkCodeCzDeleteOlderStatement extends SharedSQLiteStatement {
    public MarkCodeCzDeleteOlderStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM mark_code_cz WHERE changed < ?";
    }
}
