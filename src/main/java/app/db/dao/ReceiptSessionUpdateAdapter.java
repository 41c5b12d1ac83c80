/*
 * Room update adapter for receipt sessions: createQuery supplies an UPDATE keyed on id with
 * thirteen placeholders. bind fills the twelve SET values in column order, binding NULL for
 * nullable fields that are null, then binds the id again for the WHERE clause.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;

public final class ReceiptSessionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception instead of
        // skipping or replacing rows; an id that matches no row updates nothing and raises no
        // error.
        return "UPDATE OR ABORT `receipt_sessions` SET `id` = ?,`external_id` = ?,`user_open_id` = ?,`user_\u0441lose_id` = ?,`organization_id` = ?,`trade_object_id` = ?,`device_identifier` = ?,`internal_session` = ?,`external_session` = ?,`open` = ?,`closed` = ?,`sync_status` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        ReceiptSessionEntity entity = (ReceiptSessionEntity) o;
        // The id fills both SET id (placeholder 1) and WHERE id (placeholder 13), so the row is
        // found by its id and the key is rewritten with its own value.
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
        // getEvneVexId is stored in trade_object_id, as in the insert adapter.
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
        stmt.bindLong(13, entity.getId());
    }

    public ReceiptSessionUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
