/*
 * Supplies Room with an UPDATE OR ABORT for workplace_trade_object that writes all three columns
 * of a WorkplaceEvneVexEntity into the row with the same id.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.WorkplaceEvneVexEntity;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation cancels this statement's changes and raises an
        // error instead of replacing or skipping rows.
        return "UPDATE OR ABORT `workplace_trade_object` SET `id` = ?,`workplace_id` = ?,`trade_object_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement _stmt,
            Object value) {
        // Any object that is not a WorkplaceEvneVexEntity fails this cast with ClassCastException.
        final WorkplaceEvneVexEntity _tmpEntity = (WorkplaceEvneVexEntity) value;
        _stmt.bindLong(1, _tmpEntity.getId());
        _stmt.bindLong(2, _tmpEntity.getWorkplaceId());
        if (_tmpEntity.getEvneVexId() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, _tmpEntity.getEvneVexId());
        }
        // The fourth placeholder is the WHERE id, bound to the entity's own id, so the update
        // targets the row whose key matches the entity.
        _stmt.bindLong(4, _tmpEntity.getId());
    }
}
