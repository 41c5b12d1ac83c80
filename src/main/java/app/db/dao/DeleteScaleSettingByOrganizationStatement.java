/*
 * Holds a reusable Room delete removing every scale_settings row whose organization_id equals the
 * bound parameter; binding NULL matches none.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteScaleSettingByOrganizationStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM scale_settings WHERE organization_id = ?";
    }

    public DeleteScaleSettingByOrganizationStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
