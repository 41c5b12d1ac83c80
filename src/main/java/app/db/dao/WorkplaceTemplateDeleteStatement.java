/*
 * Shared statement deleting the single `workplace_templates` row with the given id; bind the id at
 * index 1, then release after executing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkplaceTemplateDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM workplace_templates WHERE id = ?";
    }

    public WorkplaceTemplateDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
