/*
 * Binds a barcode entity's two fields into a prepared insert that aborts when the row breaks a
 * constraint.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity;

public final class NomenclatureBarcodeInsertAdapter extends EntityInsertionAdapter<NomenclatureBarcodeEntity> {
    public NomenclatureBarcodeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `nomenclature_barcodes` (`barcode`,`nomenclature_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, NomenclatureBarcodeEntity entity) {
        // A null barcode is bound as SQL NULL, because bindString does not accept null; index 1 is
        // the first placeholder, `barcode`.
        if (entity.getBarcode() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getBarcode());
        }
        // The nomenclature id fills the second placeholder, matching the column order in
        // createQuery.
        statement.bindLong(2, entity.getNomenclatureId());
    }
}
