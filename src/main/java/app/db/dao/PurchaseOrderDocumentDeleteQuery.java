/*
 * Holds the single-row delete by id as a Room shared statement, compiled once and reused across
 * delete calls.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Удаление одной записи */
public final class PurchaseOrderDocumentDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM purchase_order_documents WHERE id = ?";
    }

    public PurchaseOrderDocumentDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
