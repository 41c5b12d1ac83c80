/*
 * Turns a CrptLogEntity into the parameters of an insert-or-replace into crpt_logs, for Room's
 * EntityInsertionAdapter.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.CrptLogEntity;

public final class CrptLogInsertAdapter extends EntityInsertionAdapter<CrptLogEntity> {
    public CrptLogInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0. OR REPLACE makes a clash on a key
        // or unique constraint replace the old row instead of failing.
        return "INSERT OR REPLACE INTO `crpt_logs` (`id`,`organization_id`,`error_message`,`created`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CrptLogEntity entity) {
        // Indexes 1 to 4 follow the column order in the query above. The nullable strings need
        // bindNull when absent.
        statement.bindLong(1, entity.getId());
        if (entity.getOrganizationId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getOrganizationId());
        }
        if (entity.getErrorMessage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getErrorMessage());
        }
        statement.bindLong(4, entity.getCreated());
    }
}
