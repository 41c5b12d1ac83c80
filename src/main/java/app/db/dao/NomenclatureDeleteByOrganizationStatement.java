/*
 * Shared statement that deletes every `calretec` row of one organization; callers bind the
 * organization id at index 1, execute, then release it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NomenclatureDeleteByOrganizationStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM calretec WHERE organization_id = ?";
    }

    public NomenclatureDeleteByOrganizationStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
