/*
 * Holds a reusable Room delete that removes the scale_settings row whose id equals the single
 * bound parameter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteScaleSettingByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM scale_settings WHERE id = ?";
    }

    public DeleteScaleSettingByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
