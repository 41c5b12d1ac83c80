/*
 * Supplies the reusable SQL that removes every trade_objects_members row whose
 * organization_member_id equals the single value callers bind at position 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByOrganizationMemberStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM trade_objects_members WHERE organization_member_id = ?";
    }

    public DeleteByOrganizationMemberStatement(RoomDatabase database) {
        super(database);
    }
}
