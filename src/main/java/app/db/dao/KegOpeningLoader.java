/*
 * Turns the rows of a keg-opening query into a list of KegOpeningEntity objects. call() runs the
 * given RoomSQLiteQuery on the DAO's database and finds each needed column by name. It then reads
 * each row into a new entity, using DatabaseConverters and the DAO's status mapping for the
 * non-primitive fields. The cursor is closed and the query released once reading ends, whether it
 * succeeds or throws.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus;
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class KegOpeningLoader implements Callable {
    public final KegOpeningDaoImpl dao;
    public final RoomSQLiteQuery query;

    public KegOpeningLoader(KegOpeningDaoImpl receiver, RoomSQLiteQuery query) {
        this.dao = receiver;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        KegOpeningDaoImpl kegOpeningDaoImpl = this.dao;
        // No cancellation signal is given, so this read cannot be cancelled once it has started.
        Cursor cursor = DBUtil.query(kegOpeningDaoImpl.database, this.query, false, null);
        ArrayList<KegOpeningEntity> list;
        try {
            // Columns are looked up by name, so the query may select them in any order, but each
            // of these sixteen must be present or the lookup throws before any row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
            final int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
            final int workplaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplace_id");
            final int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int tapNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tap_name");
            final int volumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
            final int expirationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration_date");
            final int markIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mark");
            final int openedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opened");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int czConnectTapIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cz_connect_tap_id");
            final int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            final int openedOnServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opened_on_server");
            final int closedOnServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closed_on_server");
            // The list is sized to the row count up front; with no rows the loop never runs and an
            // empty list is returned.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns are checked with isNull and become null, while workplace_id,
                // nomenclature_id, user_id and opened are read as plain longs with no null check.
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                String organizationId = cursor.isNull(organizationIdIndex) ? null : cursor.getString(organizationIdIndex);
                String evneVexId = cursor.isNull(tradeObjectIdIndex) ? null : cursor.getString(tradeObjectIdIndex);
                long workplaceId = cursor.getLong(workplaceIdIndex);
                long nomenclatureId = cursor.getLong(nomenclatureIdIndex);
                long userId = cursor.getLong(userIdIndex);
                String tapName = cursor.isNull(tapNameIndex) ? null : cursor.getString(tapNameIndex);
                String volumeValue = cursor.isNull(volumeIndex) ? null : cursor.getString(volumeIndex);
                // The volume is stored as text and parsed into a BigDecimal by the shared
                // converter; a null column passes null to it.
                BigDecimal volume = DatabaseConverters.toBigDecimal(volumeValue);
                String expirationDate = cursor.isNull(expirationDateIndex) ? null : cursor.getString(expirationDateIndex);
                String mark = cursor.isNull(markIndex) ? null : cursor.getString(markIndex);
                long opened = cursor.getLong(openedIndex);
                // Status is read without a null check and mapped to KegOpeningStatus by the DAO's
                // own string converter.
                String statusValue = cursor.getString(statusIndex);
                KegOpeningStatus stringToStatus = KegOpeningDaoImpl.stringToStatus(kegOpeningDaoImpl, statusValue);
                String czConnectTapId = cursor.isNull(czConnectTapIdIndex) ? null : cursor.getString(czConnectTapIdIndex);
                String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                // Flags are stored as integers, and any non-zero value counts as true: 1 or 2
                // gives true, and 0 gives false.
                boolean openedOnServer = cursor.getInt(openedOnServerIndex) != 0;
                boolean closedOnServer = cursor.getInt(closedOnServerIndex) != 0;
                list.add(new KegOpeningEntity(id, organizationId, evneVexId, workplaceId, nomenclatureId, userId, tapName, volume, expirationDate, mark, opened, stringToStatus, czConnectTapId, localId, openedOnServer, closedOnServer));
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the query to Room's
            // pool even when a column lookup or a converter throws.
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
