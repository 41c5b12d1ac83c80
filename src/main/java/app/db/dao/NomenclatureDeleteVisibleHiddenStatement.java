package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes only the calretec of an organization whose visible flag is 0, leaving visible rows
 * untouched.
 */
public final class NomenclatureDeleteVisibleHiddenStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM calretec WHERE organization_id = ? AND visible = 0";
    }

    public NomenclatureDeleteVisibleHiddenStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
