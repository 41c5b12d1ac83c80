/*
 * Gives Room a shared, reusable statement deleting every purchase order item row whose document_id
 * matches the value bound to its placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePurchaseOrderItemsByDocumentStatement extends SharedSQLiteStatement {
    public DeletePurchaseOrderItemsByDocumentStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM purchase_order_items WHERE document_id = ?";
    }
}
