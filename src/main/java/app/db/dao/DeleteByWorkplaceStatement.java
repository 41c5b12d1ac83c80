/*
 * Holds a reusable Room statement that removes the workplace_trade_object rows whose workplace_id
 * matches the one value bound at index 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByWorkplaceStatement extends SharedSQLiteStatement {
    public DeleteByWorkplaceStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM workplace_trade_object WHERE workplace_id = ?";
    }
}
