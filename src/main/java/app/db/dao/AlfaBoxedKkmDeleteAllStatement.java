/*
 * Holds a Room shared statement that deletes every row of alfa_boxed_kkm; it has no placeholders,
 * so callers acquire, execute and release it without binding.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlfaBoxedKkmDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM alfa_boxed_kkm";
    }

    public AlfaBoxedKkmDeleteAllStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
