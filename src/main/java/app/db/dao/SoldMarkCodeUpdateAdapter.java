/*
 * Updates the sold_mark_codes rows matched by a data_matrix_raw value, rewriting both columns from
 * a SoldMarkCodeEntity through Room's update adapter.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.SoldMarkCodeEntity;

public final class SoldMarkCodeUpdateAdapter extends EntityDeletionOrUpdateAdapter<SoldMarkCodeEntity> {

    @Override
    public final void bind(
            SupportSQLiteStatement supportSQLiteStatement,
            SoldMarkCodeEntity soldMarkCodeEntity
    ) {
        SupportSQLiteStatement supportSQLiteStatement2 = supportSQLiteStatement;
        if (soldMarkCodeEntity.getDataMatrixRaw() == null) {
            supportSQLiteStatement2.bindNull(1);
        } else {
            supportSQLiteStatement2.bindString(1, soldMarkCodeEntity.getDataMatrixRaw());
        }
        if (soldMarkCodeEntity.getSellingTime() == null) {
            supportSQLiteStatement2.bindNull(2);
        } else {
            supportSQLiteStatement2.bindLong(2, soldMarkCodeEntity.getSellingTime().longValue());
        }
        // Position 3 is the WHERE key and gets the same raw value as position 1, so the matched
        // row keeps its data_matrix_raw. A null value binds NULL, which = never matches, so no row
        // is updated.
        if (soldMarkCodeEntity.getDataMatrixRaw() == null) {
            supportSQLiteStatement2.bindNull(3);
        } else {
            supportSQLiteStatement2.bindString(3, soldMarkCodeEntity.getDataMatrixRaw());
        }
    }

    /**
     * OR ABORT makes a constraint conflict abort this statement with an error rather than replace
     * or skip rows.
     */
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `sold_mark_codes` SET `data_matrix_raw` = ?,`selling_time` = ? WHERE `data_matrix_raw` = ?";
    }

    public SoldMarkCodeUpdateAdapter( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
