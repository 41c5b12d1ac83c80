/*
 * Supplies the SQL for a reusable delete of one workplaces row, with the id bound as parameter 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWorkplaceStatement extends SharedSQLiteStatement {
    public DeleteWorkplaceStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM workplaces WHERE id = ?";
    }
}
