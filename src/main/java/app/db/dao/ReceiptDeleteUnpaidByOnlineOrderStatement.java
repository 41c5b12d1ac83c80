/*
 * Shared statement that deletes receipts for the online order id at placeholder 1 with the status
 * bound at placeholder 2, and only where transaction_info is NULL.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptDeleteUnpaidByOnlineOrderStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM receipts WHERE online_order_id = ? AND status = ? AND transaction_info IS NULL";
    }

    public ReceiptDeleteUnpaidByOnlineOrderStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
