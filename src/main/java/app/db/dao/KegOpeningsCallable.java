/*
 * Maps every row of a bound keg-opening query into a list of KegOpeningEntity objects. It reads
 * through the owning DAO's database and releases the query when done. Columns are found by name,
 * so the query may select them in any order but must include all sixteen. Volume goes through the
 * decimal converter and status through the owner's converter. The cursor is closed and the query
 * released in a finally block, so each instance can be called only once.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class KegOpeningsCallable implements Callable<List<KegOpeningEntity>> {
    public final KegOpeningDaoImpl owner;
    public final RoomSQLiteQuery query;

    public KegOpeningsCallable(KegOpeningDaoImpl kegOpeningDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = kegOpeningDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<KegOpeningEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            // Each lookup throws if the query's select list lacks that column name, and this
            // happens before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
            int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
            int workplaceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplace_id");
            int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int tapNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tap_name");
            int volumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
            int expirationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiration_date");
            int markIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mark");
            int openedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opened");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int czConnectTapIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cz_connect_tap_id");
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int openedOnServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opened_on_server");
            int closedOnServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closed_on_server");
            // The list is sized to the row count, and an empty result gives an empty list.
            ArrayList<KegOpeningEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Id is the only integer column read as a nullable Long. Workplace, nomenclature,
                // user and opened are read as primitives with no NULL check.
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                String organizationId = cursor.isNull(organizationIdIndex) ? null : cursor.getString(organizationIdIndex);
                String evneVexId = cursor.isNull(tradeObjectIdIndex) ? null : cursor.getString(tradeObjectIdIndex);
                long workplaceId = cursor.getLong(workplaceIdIndex);
                long nomenclatureId = cursor.getLong(nomenclatureIdIndex);
                long userId = cursor.getLong(userIdIndex);
                String tapName = cursor.isNull(tapNameIndex) ? null : cursor.getString(tapNameIndex);
                String volume = cursor.isNull(volumeIndex) ? null : cursor.getString(volumeIndex);
                // Status text goes to the owner's converter without a NULL check, unlike the
                // optional text columns. Both server flags are stored as integers, and any nonzero
                // value becomes true: 1 maps to true, 0 to false.
                arrayList.add(new KegOpeningEntity(id, organizationId, evneVexId, workplaceId, nomenclatureId, userId, tapName, DatabaseConverters.stringToDecimal(volume), cursor.isNull(expirationDateIndex) ? null : cursor.getString(expirationDateIndex), cursor.isNull(markIndex) ? null : cursor.getString(markIndex), cursor.getLong(openedIndex), KegOpeningDaoImpl.stringToStatus(this.owner, cursor.getString(statusIndex)), cursor.isNull(czConnectTapIdIndex) ? null : cursor.getString(czConnectTapIdIndex), cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex), cursor.getInt(openedOnServerIndex) != 0, cursor.getInt(closedOnServerIndex) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Release happens after close, which returns the query to Room's pool.
            this.query.release();
        }
    }
}
