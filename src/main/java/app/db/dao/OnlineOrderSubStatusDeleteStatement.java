/*
 * Shared statement deleting all `online_orders_substatuses` rows of one organization; bind its id
 * at index 1 and release after executing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OnlineOrderSubStatusDeleteStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM online_orders_substatuses WHERE organization_id = ?";
    }

    public OnlineOrderSubStatusDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
