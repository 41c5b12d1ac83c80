/*
 * Runs a prepared purchase order document query against the DAO's database and turns every result
 * row into a `PurchaseOrderDocumentEntity`. Column positions are looked up by name once, then each
 * row is read through them, with nullable columns checked first and status and amount converted
 * through the DAO's helpers. The cursor is closed and the query released when `call` ends, so each
 * instance serves a single execution.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurchaseOrderDocumentListCallable implements Callable {
    public final PurchaseOrderDocumentDaoImpl dao;

    public final RoomSQLiteQuery query;

    public PurchaseOrderDocumentListCallable(PurchaseOrderDocumentDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int idIndex;
        int organizationIdIndex;
        int tradeObjectIdIndex;
        int docNumberIndex;
        int docDateIndex;
        int statusIndex;
        int salesmanIdIndex;
        int salesmanNameIndex;
        int amountIndex;
        int visibleFlagIndex;
        int descriptionIndex;
        int createTimeIndex;
        int changedTimeIndex;
        int isSentIndex;

        Cursor c = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
            organizationIdIndex = CursorUtil.getColumnIndexOrThrow(c, "organization_id");
            tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(c, "trade_object_id");
            docNumberIndex = CursorUtil.getColumnIndexOrThrow(c, "document_number");
            docDateIndex = CursorUtil.getColumnIndexOrThrow(c, "document_date");
            statusIndex = CursorUtil.getColumnIndexOrThrow(c, "status");
            salesmanIdIndex = CursorUtil.getColumnIndexOrThrow(c, "responsible_user_id");
            salesmanNameIndex = CursorUtil.getColumnIndexOrThrow(c, "responsible_person");
            amountIndex = CursorUtil.getColumnIndexOrThrow(c, "amount");
            visibleFlagIndex = CursorUtil.getColumnIndexOrThrow(c, "visible");
            descriptionIndex = CursorUtil.getColumnIndexOrThrow(c, "description");
            createTimeIndex = CursorUtil.getColumnIndexOrThrow(c, "created");
            changedTimeIndex = CursorUtil.getColumnIndexOrThrow(c, "changed");
            isSentIndex = CursorUtil.getColumnIndexOrThrow(c, "is_sent");
            // Sizes the list to the cursor's row count; with no rows the loop returns an empty
            // list right away.
            ArrayList list = new ArrayList(c.getCount());
            while (true) {
                if (!c.moveToNext()) {
                    return list;
                }
                // `id` and `document_date` are read as primitive longs with no null check, unlike
                // the nullable columns below.
                long id = c.getLong(idIndex);
                String organizationIdArg = c.isNull(organizationIdIndex) ? null : c.getString(organizationIdIndex);
                String tradeObjectIdArg = c.isNull(tradeObjectIdIndex) ? null : c.getString(tradeObjectIdIndex);
                String documentNumberArg = c.isNull(docNumberIndex) ? null : c.getString(docNumberIndex);
                long documentDateArg = c.getLong(docDateIndex);
                // Status text goes through the DAO's `statusFromString`, which decides what an
                // unknown or null value becomes.
                PurchaseOrderDocumentStatus statusArg = PurchaseOrderDocumentDaoImpl.statusFromString(this.dao, c.getString(statusIndex));
                Long salesmanIdArg = c.isNull(salesmanIdIndex) ? null : c.getLong(salesmanIdIndex);
                String salesmanNameArg = c.isNull(salesmanNameIndex) ? null : c.getString(salesmanNameIndex);
                // Amount is stored as text and turned into a `BigDecimal` by the DAO's converters;
                // a NULL column passes null to the converter.
                String amountArg = c.isNull(amountIndex) ? null : c.getString(amountIndex);
                BigDecimal totalSumArg = this.dao.converters.stringToBigDecimal(amountArg);
                Integer num = null;
                // Keeps `visible` three-valued: NULL stays null, 0 becomes false and any other
                // integer, such as 1 or 2, becomes true.
                if (!c.isNull(visibleFlagIndex)) {
                    num = c.getInt(visibleFlagIndex);
                }
                Integer visibleFlag = num;
                Boolean visibleArg = visibleFlag == null ? null : visibleFlag.intValue() != 0;
                String descriptionArg = c.isNull(descriptionIndex) ? null : c.getString(descriptionIndex);
                Long createTimeArg = c.isNull(createTimeIndex) ? null : c.getLong(createTimeIndex);
                Long changedTimeArg = c.isNull(changedTimeIndex) ? null : c.getLong(changedTimeIndex);
                // `is_sent` is read without a null check and maps 0 to false and anything else to
                // true.
                list.add(new PurchaseOrderDocumentEntity(id, organizationIdArg, tradeObjectIdArg, documentNumberArg, documentDateArg, statusArg, salesmanIdArg, salesmanNameArg, totalSumArg, visibleArg, descriptionArg, createTimeArg, changedTimeArg, c.getInt(isSentIndex) == 0 ? false : true));
            }
        } finally {
            // Closing the cursor and releasing the query run even when a row fails to convert;
            // after the release the query goes back to Room and must not be run again.
            c.close();
            this.query.release();
        }
    }
}
