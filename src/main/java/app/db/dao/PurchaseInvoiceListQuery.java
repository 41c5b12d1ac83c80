/*
 * Runs a prepared Room query against the purchase invoice DAO's database and turns every result
 * row into a PurchaseInvoiceEntity, returning them as a list. Column positions are looked up by
 * name once, before the loop, and then each row is read field by field. The DAO converts the
 * status text and the related-documents text, and DatabaseConverters turns the amount text into
 * BigDecimal values. The finally block closes the cursor and releases the query, so after one call
 * the query object no longer belongs to this instance.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus;
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class PurchaseInvoiceListQuery implements Callable {
    public final PurchaseInvoiceDao_Impl dao;
    public final RoomSQLiteQuery query;

    public PurchaseInvoiceListQuery(PurchaseInvoiceDao_Impl purchaseInvoiceDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = purchaseInvoiceDao2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase;
        roomDatabase = this.dao.database;
        // With false the cursor is returned as Room opens it rather than copied into memory, and
        // with a null signal the query cannot be cancelled.
        Cursor query = DBUtil.query(roomDatabase, this.query, false, null);
        try {
            // Each lookup throws if its column is missing from the result, so a query that does
            // not select all fifteen columns fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "trade_object_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "document_date");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "document_number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "responsible_person");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "related_documents");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "contractor_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "accepted_with_difference");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "purchase_amount");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "selling_amount");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "automatically");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_sent");
            // The list is sized to the row count up front, so an empty result gives an empty list,
            // not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // id and document_date are read as primitive longs with no NULL check, unlike the
                // nullable text columns around them.
                long id = query.getLong(columnIndexOrThrow);
                String organizationId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String evneVexId = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                long documentDate = query.getLong(columnIndexOrThrow4);
                // The status text is read without a NULL check and goes straight to the DAO's
                // statusFromString to become the enum value.
                PurchaseInvoiceDocumentStatus purchaseInvoiceDocumentStatus = this.dao.statusFromString(query.getString(columnIndexOrThrow5));
                String documentNumber = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String responsiblePerson = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String description = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String relatedDocumentsValue;
                // A NULL related_documents value is passed on as null, and
                // stringToRelatedDocuments decides what list that becomes.
                if (query.isNull(columnIndexOrThrow9)) {
                    relatedDocumentsValue = null;
                } else {
                    relatedDocumentsValue = query.getString(columnIndexOrThrow9);
                }
                List relatedDocuments = this.dao.documentsConverter.stringToRelatedDocuments(relatedDocumentsValue);
                // contractor_id is boxed only when present, so a NULL column stays null instead of
                // becoming 0.
                Long contractorId = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                // Flags are stored as integers: any non-zero value is true, for example 1 gives
                // true and 0 gives false. The same rule applies to automatically and is_sent.
                boolean acceptedWithDifference = query.getInt(columnIndexOrThrow11) != 0;
                String purchaseAmountValue = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                // Amounts are stored as text and turned into BigDecimal by
                // DatabaseConverters.toBigDecimal, which also receives null when the column is
                // NULL.
                BigDecimal purchaseAmount = DatabaseConverters.toBigDecimal(purchaseAmountValue);
                BigDecimal sellingAmount = DatabaseConverters.toBigDecimal(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                boolean automatically = query.getInt(columnIndexOrThrow14) != 0;
                // The constructor arguments follow the column order above, with is_sent read
                // inline as the last one, so this call must change whenever the entity's
                // constructor does.
                arrayList.add(new PurchaseInvoiceEntity(id, organizationId, evneVexId, documentDate, purchaseInvoiceDocumentStatus, documentNumber, responsiblePerson, description, relatedDocuments, contractorId, acceptedWithDifference, purchaseAmount, sellingAmount, automatically, query.getInt(columnIndexOrThrow15) != 0));
            }
            return arrayList;
        } finally {
            // Both steps run even if mapping a row throws, so the cursor is closed and the pooled
            // query is released on every path.
            query.close();
            this.query.release();
        }
    }
}
