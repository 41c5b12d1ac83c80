package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Empties the whole table; it takes no parameters.
 */
public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM workplace_trade_object";
    }
}
