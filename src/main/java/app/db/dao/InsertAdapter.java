/*
 * Supplies Room with the insert statement and binding for WorkplaceEvneVexEntity rows in
 * workplace_trade_object. The entity's evne-vex id is stored in trade_object_id.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.WorkplaceEvneVexEntity;

/**
 * Binds a WorkplaceEvneVexEntity to a single insert that replaces any row with the same key.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the key when id is an
        // integer primary key.
        return "INSERT OR REPLACE INTO `workplace_trade_object` (`id`,`workplace_id`,`trade_object_id`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement _stmt,
            Object value) {
        // The raw Object is cast to the entity type, so passing any other type throws
        // ClassCastException.
        final WorkplaceEvneVexEntity _tmpEntity = (WorkplaceEvneVexEntity) value;
        _stmt.bindLong(1, _tmpEntity.getId());
        _stmt.bindLong(2, _tmpEntity.getWorkplaceId());
        // A null evne-vex id is bound as SQL NULL.
        if (_tmpEntity.getEvneVexId() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, _tmpEntity.getEvneVexId());
        }
    }
}
