/*
 * Shared Room statement that subtracts the first bound value from `quantity` on `good` rows
 * matching the second (nomenclature id) and third (trade object id) arguments.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GoodQuantityUpdateStatement extends SharedSQLiteStatement {
    public GoodQuantityUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "\n" +
                "        UPDATE good\n" +
                "        SET quantity = quantity - ?\n" +
                "        WHERE nomenclature_id = ? \n" +
                "        AND trade_object_id = ?\n" +
                "    ";
    }
}
