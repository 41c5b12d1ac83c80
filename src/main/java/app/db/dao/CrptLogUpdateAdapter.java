/*
 * Binds a CrptLogEntity into an UPDATE that rewrites all four columns of the crpt_logs row with
 * the same id.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.CrptLogEntity;

public final class CrptLogUpdateAdapter extends EntityDeletionOrUpdateAdapter<CrptLogEntity> {
    public CrptLogUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT undoes this statement's change and raises an error on a constraint violation.
        // If no row has the id, nothing changes.
        return "UPDATE OR ABORT `crpt_logs` SET `id` = ?,`organization_id` = ?,`error_message` = ?,`created` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CrptLogEntity entity) {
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
        // The fifth parameter is the WHERE key. It is taken from the same id as the first, so the
        // row's id is written back unchanged.
        statement.bindLong(5, entity.getId());
    }
}
