/*
 * Holds a reusable Room SQL statement that deletes every refs_version row whose organization_id
 * matches its single bound argument.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrganizationStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM refs_version WHERE organization_id = ?";
    }

    public DeleteOrganizationStatement(RoomDatabase database) {
        super(database);
    }
}
