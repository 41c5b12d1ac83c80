/*
 * Supplies the SQL for a shared statement that removes every barcode row of one nomenclature id,
 * which is bound to the single placeholder.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNomenclatureBarcodesStatement extends SharedSQLiteStatement {
    public DeleteNomenclatureBarcodesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM nomenclature_barcodes WHERE nomenclature_id = ?";
    }
}
