/*
 * Holds reusable SQL that deletes every joint_groups row for the organization bound to its one
 * placeholder. Binding NULL matches no row.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class JointGroupDeleteStatement extends SharedSQLiteStatement {
    public JointGroupDeleteStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM joint_groups WHERE organization_id = ?";
    }
}
