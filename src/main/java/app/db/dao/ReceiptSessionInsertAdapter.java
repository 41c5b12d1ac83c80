/*
 * Room insertion adapter for receipt sessions: createQuery supplies an insert-or-replace statement
 * with twelve placeholders, and bind copies a ReceiptSessionEntity into them in column order,
 * binding NULL wherever a nullable field is null.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;

public final class ReceiptSessionInsertAdapter extends EntityInsertionAdapter {
    // the user close id column name is spelled with the Cyrillic letter U+0441 in place of "c"
    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL so the database generates the id, while OR REPLACE
        // overwrites any row that has the same id: id 0 inserts a new row, and id 7 replaces row
        // 7.
        return "INSERT OR REPLACE INTO `receipt_sessions` (`id`,`external_id`,`user_open_id`,`user_\u0441lose_id`,`organization_id`,`trade_object_id`,`device_identifier`,`internal_session`,`external_session`,`open`,`closed`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // The cast throws ClassCastException if anything other than a ReceiptSessionEntity is
        // passed.
        ReceiptSessionEntity entity = (ReceiptSessionEntity) o;
        // Non-null fields (id, user open id, internal session and open) are bound directly; an id
        // of 0 is the value that nullif treats as new.
        stmt.bindLong(1, entity.getId());
        if (entity.getExternalId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, entity.getExternalId().longValue());
        }
        stmt.bindLong(3, entity.getUserOpenId());
        if (entity.getUserCloseId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, entity.getUserCloseId().longValue());
        }
        if (entity.getOrganizationId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getOrganizationId());
        }
        // The entity's getEvneVexId value is written to trade_object_id, which is placeholder 6.
        if (entity.getEvneVexId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getEvneVexId());
        }
        if (entity.getDeviceIdentifier() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getDeviceIdentifier());
        }
        stmt.bindLong(8, entity.getInternalSession());
        if (entity.getExternalSession() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindLong(9, entity.getExternalSession().longValue());
        }
        stmt.bindLong(10, entity.getOpen());
        if (entity.getClosed() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindLong(11, entity.getClosed().longValue());
        }
        if (entity.getSyncStatus() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindLong(12, entity.getSyncStatus().intValue());
        }
    }

    public ReceiptSessionInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
