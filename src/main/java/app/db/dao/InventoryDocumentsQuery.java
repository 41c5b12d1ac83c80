/*
 * Runs a prepared query over inventory documents and maps every result row into an
 * InventoryDocumentEntity, returning them in cursor order as a list. Column positions are looked
 * up by name once, then each row is read field by field, with status and amount passed through
 * helpers on the owning DAO. The cursor is closed and the query released in the finally block, so
 * this callable owns the query for a single run.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class InventoryDocumentsQuery implements Callable {
    public final InventoryDocumentDaoImpl owner;
    public final RoomSQLiteQuery query;

    public InventoryDocumentsQuery(InventoryDocumentDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    public final Object call() throws Exception {
        InventoryDocumentDaoImpl owner = this.owner;
        RoomDatabase database = owner.database;
        RoomSQLiteQuery query = this.query;
        Cursor query1 = DBUtil.query(database, query, false, null);
        try {
            // getColumnIndexOrThrow throws when the result lacks a named column, so the query must
            // select all fourteen columns listed here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query1, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query1, "organization_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query1, "trade_object_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query1, "document_number");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query1, "document_date");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query1, "status");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query1, "responsible_user_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query1, "responsible_person");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query1, "amount");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query1, "visible");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query1, "description");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query1, "created");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query1, "changed");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query1, "is_sent");
            // getCount sizes the list up front; an empty result returns an empty list, never null.
            ArrayList arrayList = new ArrayList(query1.getCount());
            while (query1.moveToNext()) {
                // id, document_date and visible are read without a NULL check, unlike the nullable
                // columns around them.
                long j = query1.getLong(columnIndexOrThrow);
                String string = query1.isNull(columnIndexOrThrow2) ? null : query1.getString(columnIndexOrThrow2);
                String string2 = query1.isNull(columnIndexOrThrow3) ? null : query1.getString(columnIndexOrThrow3);
                String string3 = query1.isNull(columnIndexOrThrow4) ? null : query1.getString(columnIndexOrThrow4);
                long j2 = query1.getLong(columnIndexOrThrow5);
                // The status text goes through the owner's statusFromString before it reaches the
                // entity.
                InventoryDocumentStatus statusFromString = InventoryDocumentDaoImpl.statusFromString(owner, query1.getString(columnIndexOrThrow6));
                Long valueOf = query1.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query1.getLong(columnIndexOrThrow7));
                String string4 = query1.isNull(columnIndexOrThrow8) ? null : query1.getString(columnIndexOrThrow8);
                String string5 = query1.isNull(columnIndexOrThrow9) ? null : query1.getString(columnIndexOrThrow9);
                // getClass on the converter field throws if it is null, before the static
                // toBigDecimal call turns the stored amount string into a BigDecimal.
                owner.converter.getClass();
                BigDecimal bigDecimal = DatabaseConverters.toBigDecimal(string5);
                // visible and is_sent are stored as integers; any nonzero value, such as 1,
                // becomes true and 0 becomes false.
                boolean z = query1.getInt(columnIndexOrThrow10) != 0;
                String string6 = query1.isNull(columnIndexOrThrow11) ? null : query1.getString(columnIndexOrThrow11);
                Long valueOf2 = query1.isNull(columnIndexOrThrow12) ? null : Long.valueOf(query1.getLong(columnIndexOrThrow12));
                Long valueOf3 = query1.isNull(columnIndexOrThrow13) ? null : Long.valueOf(query1.getLong(columnIndexOrThrow13));
                // Constructor arguments follow the column order above, from id through is_sent.
                arrayList.add(new InventoryDocumentEntity(j, string, string2, string3, j2, statusFromString, valueOf, string4, bigDecimal, z, string6, valueOf2, valueOf3, query1.getInt(columnIndexOrThrow14) != 0));
            }
            return arrayList;
        } finally {
            query1.close();
            // Releasing returns the query to Room's pool, so it must not be used after this call.
            query.release();
        }
    }
}
