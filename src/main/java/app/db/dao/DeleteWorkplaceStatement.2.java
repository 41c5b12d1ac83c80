package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete statement for one workplace row, with the id bound as parameter 1.
 */
public final class DeleteWorkplaceStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM workplaces WHERE id = ?";
    }

    public DeleteWorkplaceStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
