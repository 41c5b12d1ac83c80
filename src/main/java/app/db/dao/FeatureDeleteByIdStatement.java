/*
 * Holds a reusable Room statement that deletes the single features row whose id is bound at index
 * 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FeatureDeleteByIdStatement extends SharedSQLiteStatement {
    public FeatureDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM features WHERE id = ?";
    }
}
