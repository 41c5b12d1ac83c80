/*
 * Supplies the SQL for a shared, reusable statement that deletes one read_notifications_table row.
 * The caller binds the row's id at index 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReadNotificationDeleteStatement extends SharedSQLiteStatement {
    public ReadNotificationDeleteStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM read_notifications_table WHERE id = ?";
    }
}
