/*
 * Runs a prepared Room query and maps at most its first row to a PurchaseOrderItemEntity,
 * returning null when the result is empty. Column positions are looked up by name before any row
 * is read, and nullable columns are checked before they are read. The price, quantity and amount
 * columns are read as text and turned into BigDecimal by DatabaseConverters. The cursor is closed
 * and the statement released on every path, so one instance serves a single call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseOrderItemQuery implements Callable<PurchaseOrderItemEntity> {
    public final RoomSQLiteQuery statement;
    public final PurchaseOrderItemDaoImpl dao;

    public PurchaseOrderItemQuery(PurchaseOrderItemDaoImpl purchaseOrderItemDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = purchaseOrderItemDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public PurchaseOrderItemEntity call() throws Exception {
        // false skips copying the cursor, and null means the query has no cancellation signal.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each lookup throws if the result set lacks the named column, so a query that selects
            // fewer columns fails here rather than while a row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int documentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "document_id");
            int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(query, "nomenclature_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int vendorCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "vendor_code");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(query, "barcode");
            int unitCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "unit_code");
            int purchasePriceIndex = CursorUtil.getColumnIndexOrThrow(query, "purchase_price");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(query, "quantity");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(query, "amount");
            PurchaseOrderItemEntity purchaseOrderItemEntity = null;
            // Only the first row is used; any further rows are ignored.
            if (query.moveToFirst()) {
                // The three id columns are read without a null check, unlike the text and unit
                // code columns below.
                long id = query.getLong(idIndex);
                long documentId = query.getLong(documentIdIndex);
                long nomenclatureId = query.getLong(nomenclatureIdIndex);
                String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                String vendorCode = query.isNull(vendorCodeIndex) ? null : query.getString(vendorCodeIndex);
                String barcode = query.isNull(barcodeIndex) ? null : query.getString(barcodeIndex);
                Long unitCode = query.isNull(unitCodeIndex) ? null : Long.valueOf(query.getLong(unitCodeIndex));
                String purchasePriceText = query.isNull(purchasePriceIndex) ? null : query.getString(purchasePriceIndex);
                // Prices, quantities and amounts are stored as text; a SQL NULL reaches the
                // converter as a null string.
                BigDecimal purchasePrice = DatabaseConverters.toBigDecimal(purchasePriceText);
                BigDecimal quantity = DatabaseConverters.toBigDecimal(query.isNull(quantityIndex) ? null : query.getString(quantityIndex));
                String amountText = query.isNull(amountIndex) ? null : query.getString(amountIndex);
                BigDecimal amount = DatabaseConverters.toBigDecimal(amountText);
                purchaseOrderItemEntity = new PurchaseOrderItemEntity(id, documentId, nomenclatureId, name, vendorCode, barcode, unitCode, purchasePrice, quantity, amount);
            }
            return purchaseOrderItemEntity;
        } finally {
            query.close();
            // release hands the statement back to Room's shared pool, so it must not be run again
            // after this call.
            this.statement.release();
        }
    }
}
