/*
 * Supplies Room's reusable compiled statement that deletes keg_opening rows whose id equals the
 * single value bound at position 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteKegOpeningByIdStatement extends SharedSQLiteStatement {
    public DeleteKegOpeningByIdStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM keg_opening WHERE id = ?";
    }
}
