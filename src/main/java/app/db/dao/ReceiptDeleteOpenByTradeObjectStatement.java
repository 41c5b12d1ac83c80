/*
 * Supplies the SQL for Room's shared, reusable compiled statement that deletes a trade object's
 * OPEN receipts. The caller binds the trade object id to the single ? before executing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptDeleteOpenByTradeObjectStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM receipts WHERE trade_object_id = ? AND status = 'OPEN'";
    }

    public ReceiptDeleteOpenByTradeObjectStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
