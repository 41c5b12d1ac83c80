/*
 * Shared delete statement that removes organization members matching both a user_id and an
 * organization_id. Callers bind those at positions 1 and 2.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OrganizationsMemberDeleteByUserStatement extends SharedSQLiteStatement {
    public OrganizationsMemberDeleteByUserStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Room compiles this text once and reuses it while the statement is acquired.
        String query = "DELETE FROM organizations_members WHERE user_id = ? AND organization_id = ?";
        return query;
    }
}
