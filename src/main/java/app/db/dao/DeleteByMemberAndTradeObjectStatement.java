/*
 * A reusable Room statement that removes the trade_objects_members link between one organization
 * member and one trade object. The caller binds parameter 1 to the member id and parameter 2 to
 * the trade object id.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByMemberAndTradeObjectStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM trade_objects_members WHERE organization_member_id = ? AND trade_object_id = ?";
    }

    public DeleteByMemberAndTradeObjectStatement(RoomDatabase database) {
        super(database);
    }
}
