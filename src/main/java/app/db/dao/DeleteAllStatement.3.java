package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that clears the whole composite_goods table and takes no parameters.
 */
public final class DeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM composite_goods";
    }

    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
