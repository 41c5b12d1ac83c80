/*
 * Deletes a ReceiptContainerEntity from the receipts table by its id; Room's deletion adapter
 * takes the SQL from createQuery and fills its single placeholder through bind.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

public final class ReceiptContainerDeletionAdapter extends EntityDeletionOrUpdateAdapter<ReceiptContainerEntity> {
    @Override
    public final void bind( SupportSQLiteStatement supportSQLiteStatement, ReceiptContainerEntity chexEntity ) {
        // Only the id is bound, so no other field of the entity affects which row is deleted.
        supportSQLiteStatement.bindLong(1, chexEntity.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `receipts` WHERE `id` = ?";
    }

    public ReceiptContainerDeletionAdapter( RoomDatabase roomDatabase ) {
        super(roomDatabase);
    }
}
