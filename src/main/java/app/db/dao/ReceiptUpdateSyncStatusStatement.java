/*
 * Shared statement that changes only sync_status of receipts with a given id; the caller binds the
 * status at position 1 and the id at position 2.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptUpdateSyncStatusStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE receipts SET sync_status = ? WHERE id = ?";
    }

    public ReceiptUpdateSyncStatusStatement( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
