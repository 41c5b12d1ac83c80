/*
 * Shared DELETE statement that removes every composite_goods row whose parent_id equals its single
 * bound argument.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByParentStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM composite_goods WHERE parent_id = ?";
    }

    public DeleteByParentStatement(RoomDatabase database) {
        super(database);
    }
}
