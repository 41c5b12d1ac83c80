/*
 * Holds the reusable DELETE that removes every inventory_items row of one document, shared through
 * Room's acquire and release.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InventoryDeleteByDocumentStatement extends SharedSQLiteStatement {
    public InventoryDeleteByDocumentStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM inventory_items WHERE document_id = ?";
    }
}
