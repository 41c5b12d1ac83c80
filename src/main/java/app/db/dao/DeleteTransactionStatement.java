/*
 * Room shared statement that deletes the transactions row whose id equals its one bound parameter,
 * with the SQL supplied by createQuery.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTransactionStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM transactions WHERE id = ?";
    }

    public DeleteTransactionStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
