/*
 * Supplies Room with a reusable statement that takes no parameters and deletes every row of
 * workplace_trade_object; callers acquire it and release it through SharedSQLiteStatement.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CompositeGoodDeleteAllStatement extends SharedSQLiteStatement {
    public CompositeGoodDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM workplace_trade_object";
    }
}
