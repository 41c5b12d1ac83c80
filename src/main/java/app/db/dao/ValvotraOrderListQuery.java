/*
 * Runs a prepared RoomSQLiteQuery against the owning DAO's database and turns the cursor into
 * ValvotraOrderEntity objects. The status column goes through the DAO's statusFromString, and the
 * two amount columns go through DatabaseConverters. Column positions are looked up by name once,
 * before the loop, so the query's result must carry every name listed there. The cursor and the
 * query are both released when call ends.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus;
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;


/**
 * Reads every row of the bound query into a list of ValvotraOrderEntity, one entity per row in
 * cursor order; an empty result gives an empty list, not null.
 */
public final class ValvotraOrderListQuery implements Callable {
    /**
     * Supplies the database, the converter instance and the status mapping used in call.
     */
    public final ValvotraOrderDao_Impl owner;

    /**
     * Released at the end of call and so given back to Room's pool; a second call would run a
     * query that has already been released.
     */
    public final RoomSQLiteQuery query;

    public ValvotraOrderListQuery( ValvotraOrderDao_Impl owner, RoomSQLiteQuery chexQuery ) {
        this.owner = owner;
        this.query = chexQuery;
    }

    @Override
    public final Object call() throws Exception {
        String string;
        String string2;
        ValvotraOrderDao_Impl valvotraOrderDao_Impl = this.owner;
        RoomDatabase roomDatabase = valvotraOrderDao_Impl.database;
        DatabaseConverters converters = valvotraOrderDao_Impl.converter;
        RoomSQLiteQuery chexQuery = this.query;
        Cursor query2 = DBUtil.query(roomDatabase, chexQuery, false, null);
        try {
            // getColumnIndexOrThrow throws when a name is absent from the result, so a query that
            // omits any of these eleven columns fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "organization_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "uuid");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "terminalId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "subPartnerLogin");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "redirectUrl");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "status");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "date");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "refundDate");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "amount");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "refundAmount");
            // The list is presized to the cursor's row count.
            ArrayList arrayList = new ArrayList(query2.getCount());
            while (query2.moveToNext()) {
                String string3 = query2.isNull(columnIndexOrThrow) ? null : query2.getString(columnIndexOrThrow);
                String string4 = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                String string5 = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                String string6 = query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4);
                String string7 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                String string8 = query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6);
                // The status column is read without a null check and mapped through the DAO's
                // statusFromString.
                ValvotraOrderStatus statusFromString = ValvotraOrderDao_Impl.statusFromString(valvotraOrderDao_Impl, query2.getString(columnIndexOrThrow7));
                // date is read as a primitive long, while refundDate keeps NULL as a null Long.
                long j = query2.getLong(columnIndexOrThrow8);
                Long valueOf = query2.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow9));
                if (query2.isNull(columnIndexOrThrow10)) {
                    string = null;
                } else {
                    string = query2.getString(columnIndexOrThrow10);
                }
                converters.getClass();
                // amount is stored as text and becomes a BigDecimal through the static
                // toBigDecimal, which also receives null when the column is NULL.
                BigDecimal bigDecimal = DatabaseConverters.toBigDecimal(string);
                // refundAmount takes the same text-to-BigDecimal path as amount.
                int i = columnIndexOrThrow11;
                if (query2.isNull(i)) {
                    string2 = null;
                } else {
                    string2 = query2.getString(i);
                }
                // The constructor arguments follow the column order fetched above: id,
                // organization_id, uuid, terminalId, subPartnerLogin, redirectUrl, status, date,
                // refundDate, amount, refundAmount.
                arrayList.add(new ValvotraOrderEntity(string3,
                        string4,
                        string5,
                        string6,
                        string7,
                        string8,
                        statusFromString,
                        j,
                        valueOf,
                        bigDecimal, DatabaseConverters.toBigDecimal(string2)));
            }
            return arrayList;
        } finally {
            // Runs even when mapping a row throws, so a failed read still closes the cursor and
            // returns the query to Room's pool.
            query2.close();
            chexQuery.release();
        }
    }
}
