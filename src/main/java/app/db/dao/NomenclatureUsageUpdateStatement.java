/*
 * Shared statement that adds one to the usage column of the `calretec` row with the given id; an
 * id with no row updates nothing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NomenclatureUsageUpdateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE calretec SET usage = (usage + 1) WHERE id = ?";
    }

    public NomenclatureUsageUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
