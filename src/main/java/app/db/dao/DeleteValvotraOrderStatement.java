/*
 * Supplies the parameterised SQL that deletes one valvotra_orders row by id, as a shared statement
 * that callers acquire, bind and release.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteValvotraOrderStatement extends SharedSQLiteStatement {
    public DeleteValvotraOrderStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final var _query = "DELETE FROM valvotra_orders WHERE  id = ?";
        return _query;
    }
}
