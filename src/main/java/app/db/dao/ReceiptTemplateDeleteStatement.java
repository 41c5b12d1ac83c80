/*
 * Holds a reusable DELETE-by-id statement for receipt_templates; SharedSQLiteStatement compiles
 * the SQL from createQuery, and callers bind the id at index 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptTemplateDeleteStatement extends SharedSQLiteStatement {
    public ReceiptTemplateDeleteStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM receipt_templates WHERE id = ?";
    }
}
