/*
 * Shared Room statement that deletes every trade_object_nomenclature row whose nomenclature id is
 * bound to its one placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TradeObjectNomenclatureDeleteStatement extends SharedSQLiteStatement {

    public TradeObjectNomenclatureDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM trade_object_nomenclature WHERE nomenclature_id = ?";
    }
}
