/*
 * Shared compiled statement that deletes the purchase_invoices row whose id equals its single
 * bound parameter; callers acquire it, bind the id, run it and release it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM purchase_invoices WHERE id = ?";
    }

    public DeleteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
