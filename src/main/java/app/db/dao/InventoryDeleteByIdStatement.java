/*
 * Holds the reusable DELETE for a single inventory_items row chosen by id, shared through Room's
 * acquire and release.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InventoryDeleteByIdStatement extends SharedSQLiteStatement {
    public InventoryDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM inventory_items WHERE id = ?";
    }
}
