/*
 * Shared statement that sets sync_status and sync_id on receipts with a given id; the placeholders
 * take status, sync id, then row id, in that order.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptUpdateSyncStatusAndIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE receipts SET sync_status = ?, sync_id = ? WHERE id = ?";
    }

    public ReceiptUpdateSyncStatusAndIdStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
