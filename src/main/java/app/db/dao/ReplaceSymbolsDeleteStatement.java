/*
 * Reusable statement that deletes every row of `replace_symbols`, shared by
 * `ReplaceSymbolsDaoImpl.deleteAll`.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReplaceSymbolsDeleteStatement extends SharedSQLiteStatement {
    public ReplaceSymbolsDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM replace_symbols";
    }
}
