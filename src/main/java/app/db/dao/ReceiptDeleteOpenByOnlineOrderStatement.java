/*
 * Shared statement that deletes receipts of the online order id bound at placeholder 1, but only
 * those whose status is the literal 'OPEN'; other statuses stay.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptDeleteOpenByOnlineOrderStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM receipts WHERE online_order_id = ? AND status = 'OPEN'";
    }

    public ReceiptDeleteOpenByOnlineOrderStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
