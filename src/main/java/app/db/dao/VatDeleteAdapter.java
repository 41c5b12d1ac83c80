/*
 * Binds a VAT entity's code into a DELETE on the vats table, so a deletion removes the rows with
 * that code whatever the entity's other fields hold.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.VatEntity;

public final class VatDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        VatEntity entity = (VatEntity) o;
        // Only the code is bound, filling the single placeholder in the WHERE clause.
        statement.bindLong(1, entity.getCode());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `vats` WHERE `code` = ?";
    }

    public VatDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
