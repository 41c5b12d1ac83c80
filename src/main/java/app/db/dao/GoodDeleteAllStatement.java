/*
 * Shared Room statement that deletes every row of the `good` table each time it is executed.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GoodDeleteAllStatement extends SharedSQLiteStatement {
    public GoodDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM good";
    }
}
