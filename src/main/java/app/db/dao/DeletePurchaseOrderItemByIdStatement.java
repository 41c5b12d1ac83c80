/*
 * Gives Room a shared, reusable statement deleting the purchase order item row whose id is bound
 * to its one placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePurchaseOrderItemByIdStatement extends SharedSQLiteStatement {
    public DeletePurchaseOrderItemByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM purchase_order_items WHERE id = ?";
    }
}
