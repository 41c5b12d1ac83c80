/*
 * Shared compiled statement with no parameters that deletes every purchase_invoices row whose
 * is_sent flag equals 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSentStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM purchase_invoices WHERE is_sent = 1";
    }

    public DeleteSentStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
