/*
 * Shared statement that deletes sold mark codes whose selling_time is earlier than the bound
 * cutoff; deleteExpiredMarkCodes in SoldMarkCodeDaoImpl binds and runs it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SoldMarkCodeDeleteBeforeStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM sold_mark_codes WHERE selling_time < ?";
    }

    public SoldMarkCodeDeleteBeforeStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
