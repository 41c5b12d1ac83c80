/*
 * Shared statement that deletes the receipts rows whose id equals the value the caller binds to
 * placeholder 1 before executing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptDeleteByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM receipts WHERE id = ?";
    }

    public ReceiptDeleteByIdStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
