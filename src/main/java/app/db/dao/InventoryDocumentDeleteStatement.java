/*
 * Holds the single DELETE-by-id statement that InventoryDocumentDaoImpl.deleteById acquires, binds
 * at position 1, executes and releases.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InventoryDocumentDeleteStatement extends SharedSQLiteStatement {
    public InventoryDocumentDeleteStatement(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM inventory_documents WHERE id = ?";
        return _query;
    }
}
