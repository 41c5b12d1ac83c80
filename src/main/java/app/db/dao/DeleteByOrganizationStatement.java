/*
 * Holds a reusable Room statement that deletes the features rows whose organization_id equals the
 * single value bound at index 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByOrganizationStatement extends SharedSQLiteStatement {
    public DeleteByOrganizationStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM features WHERE organization_id = ?";
    }
}
