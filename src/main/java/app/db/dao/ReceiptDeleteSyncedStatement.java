/*
 * Shared statement that deletes the receipts of the organization bound at placeholder 1 whose
 * sync_status is 'SYNCED', leaving the other receipts in place.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptDeleteSyncedStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM receipts WHERE organization_id = ? AND sync_status = 'SYNCED'";
    }

    public ReceiptDeleteSyncedStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
