/*
 * Supplies Room's reusable compiled statement that removes every row of the keg_opening table,
 * with nothing to bind.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllKegOpeningsStatement extends SharedSQLiteStatement {
    public DeleteAllKegOpeningsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM keg_opening";
    }
}
