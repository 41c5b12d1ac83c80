/*
 * Inserts SoldMarkCodeEntity rows into sold_mark_codes; Room's insertion adapter compiles
 * createQuery and calls bind once per entity.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.SoldMarkCodeEntity;

public final class SoldMarkCodeInsertionAdapter extends EntityInsertionAdapter<SoldMarkCodeEntity> {

    @Override
    public final void bind(
            SupportSQLiteStatement supportSQLiteStatement,
            SoldMarkCodeEntity soldMarkCodeEntity
    ) {
        SupportSQLiteStatement supportSQLiteStatement2 = supportSQLiteStatement;
        // A null raw data matrix or selling time is bound as NULL, and the selling time is unboxed
        // with longValue only when present, so a missing time never throws NullPointerException.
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
    }

    /**
     * INSERT OR REPLACE replaces an existing row that clashes on a unique key instead of failing
     * the insert.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sold_mark_codes` (`data_matrix_raw`,`selling_time`) VALUES (?,?)";
    }

    public SoldMarkCodeInsertionAdapter( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
