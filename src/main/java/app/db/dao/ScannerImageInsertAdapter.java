/*
 * Maps a ScannerImageEntity onto an INSERT OR REPLACE into scanner_images, binding its four fields
 * in column order.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ScannerImageEntity;

public final class ScannerImageInsertAdapter extends EntityInsertionAdapter<ScannerImageEntity> {
    public ScannerImageInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // nullif stores a scannerStepId of 0 as NULL, so 0 becomes NULL while 7 stays 7; OR
        // REPLACE deletes any row that clashes on a unique key before inserting.
        return "INSERT OR REPLACE INTO `scanner_images` (`scannerStepId`,`step_id`,`order`,`image`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ScannerImageEntity scannerImageEntity) {
        supportSQLiteStatement.bindLong(1, scannerImageEntity.getScannerStepId());
        // Step id and image may be null and are then bound as SQL NULL; scannerStepId and order
        // are always bound as plain longs.
        if (scannerImageEntity.getStepId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, scannerImageEntity.getStepId());
        }
        supportSQLiteStatement.bindLong(3, scannerImageEntity.getOrder());
        if (scannerImageEntity.getImage() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindBlob(4, scannerImageEntity.getImage());
        }
    }
}
