/*
 * Room data access for purchase order items. Each write is wrapped in a callable and run by
 * CoroutinesRoom in a transaction. Each read acquires a pooled query, binds its arguments and maps
 * cursor rows back to PurchaseOrderItemEntity. The insert and update adapters bind the same ten
 * columns in the same order and turn BigDecimal fields into text through one shared converter;
 * findByDocumentId parses that text back through the same converter. Both adapters and both delete
 * statements are built once in the constructor and reused for the dao's lifetime.
 */
package app.db.dao;

import kotlin.Unit;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class PurchaseOrderItemDaoImpl implements PurchaseOrderItemDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<PurchaseOrderItemEntity> __insertAdapterOfPurchaseOrderItemEntity;
    public final EntityDeletionOrUpdateAdapter<PurchaseOrderItemEntity> __updateAdapterOfPurchaseOrderItemEntity;
    /**
     * This single converter instance is shared by both adapters' bind methods and by the row
     * mapping in findByDocumentId.
     */
    public final DatabaseConverters converter = new DatabaseConverters(0);
    public final DeletePurchaseOrderItemByIdStatement deleteByIdStatement;
    public final DeletePurchaseOrderItemsByDocumentStatement deleteByDocumentIdStatement;

    public PurchaseOrderItemDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The insert adapter's bind fills placeholders 1 to 10 in the column order of createQuery.
        // getId goes to placeholder 1, which the SQL wraps in nullif.
        this.__insertAdapterOfPurchaseOrderItemEntity = new EntityInsertionAdapter<PurchaseOrderItemEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseOrderItemEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDocumentId());
                stmt.bindLong(3, value.getNomenclatureId());
                // Nullable text columns bind NULL explicitly, because bindString does not accept a
                // null value.
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getVendorCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVendorCode());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBarcode());
                }
                // unit_code is a nullable number; when present, it is unboxed and bound as a long.
                if (value.getUnitCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUnitCode());
                }
                // Each decimal is turned into text by the converter, and a null result binds NULL.
                String fromBigDecimal = PurchaseOrderItemDaoImpl.this.converter.fromBigDecimal(value.getPurchasePrice());
                if (fromBigDecimal == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, fromBigDecimal);
                }
                String fromBigDecimal2 = PurchaseOrderItemDaoImpl.this.converter.fromBigDecimal(value.getQuantity());
                if (fromBigDecimal2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, fromBigDecimal2);
                }
                String fromBigDecimal3 = PurchaseOrderItemDaoImpl.this.converter.fromBigDecimal(value.getAmount());
                if (fromBigDecimal3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, fromBigDecimal3);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes a conflicting row and replaces it instead of failing.
                // nullif(?, 0) stores NULL when the id is 0. With an INTEGER PRIMARY KEY id, an
                // entity with id 0 therefore receives a new rowid, while a nonzero id overwrites
                // the row that has that id.
                return "INSERT OR REPLACE INTO `purchase_order_items` (`id`,`document_id`,`nomenclature_id`,`name`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`quantity`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        // The update adapter binds the same ten values as the insert adapter, then binds the id
        // again as placeholder 11 for the WHERE clause.
        this.__updateAdapterOfPurchaseOrderItemEntity = new EntityDeletionOrUpdateAdapter<PurchaseOrderItemEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement stmt, PurchaseOrderItemEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDocumentId());
                stmt.bindLong(3, value.getNomenclatureId());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getVendorCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVendorCode());
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBarcode());
                }
                if (value.getUnitCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUnitCode());
                }
                String fromBigDecimal = PurchaseOrderItemDaoImpl.this.converter.fromBigDecimal(value.getPurchasePrice());
                if (fromBigDecimal == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, fromBigDecimal);
                }
                String fromBigDecimal2 = PurchaseOrderItemDaoImpl.this.converter.fromBigDecimal(value.getQuantity());
                if (fromBigDecimal2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, fromBigDecimal2);
                }
                String fromBigDecimal3 = PurchaseOrderItemDaoImpl.this.converter.fromBigDecimal(value.getAmount());
                if (fromBigDecimal3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, fromBigDecimal3);
                }
                // The WHERE id and the SET id both come from getId, so the row keeps its id; an
                // entity whose id matches no row updates nothing.
                stmt.bindLong(11, value.getId());
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation raises an exception and undoes only this
                // statement's changes.
                return "UPDATE OR ABORT `purchase_order_items` SET `id` = ?,`document_id` = ?,`nomenclature_id` = ?,`name` = ?,`vendor_code` = ?,`barcode` = ?,`unit_code` = ?,`purchase_price` = ?,`quantity` = ?,`amount` = ? WHERE `id` = ?";
            }
        };
        // The shared statements are created once and then reused across calls instead of being
        // built again for each delete.
        this.deleteByIdStatement = new DeletePurchaseOrderItemByIdStatement(roomDatabase);
        this.deleteByDocumentIdStatement = new DeletePurchaseOrderItemsByDocumentStatement(roomDatabase);
    }

    @Override
    public Object insert(PurchaseOrderItemEntity purchaseOrderItemEntity, Continuation<? super Unit> continuation) {
        // Passing true runs the callable inside a transaction; the callable receives this dao and
        // the entity.
        return CoroutinesRoom.execute(this.__db, true, new PurchaseOrderItemInsertCallable(this, purchaseOrderItemEntity), continuation);
    }

    @Override
    public Object update(PurchaseOrderItemEntity purchaseOrderItemEntity, Continuation<? super Unit> continuation) {
        // PurchaseOrderItemDeleteTask is run with this dao and the entity, inside a transaction
        // like the other writes.
        return CoroutinesRoom.execute(this.__db, true, new PurchaseOrderItemDeleteTask(this, purchaseOrderItemEntity), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object deleteById(long id, Continuation<? super Unit> continuation) {
        // The id is captured by value in the callable, which runs in a transaction.
        return CoroutinesRoom.execute(this.__db, true, new PurchaseOrderItemDeleteByIdCallable(this, id), continuation);
    }

    @Override
    public Object deleteByDocumentId(long documentId, Continuation<? super Unit> continuation) {
        // The document id is handed to DeleteByIdCall, which runs in a transaction like the other
        // writes.
        return CoroutinesRoom.execute(this.__db, true, new DeleteByIdCall(this, documentId), continuation);
    }

    @Override
    public Object findByDocumentAndNomenclature(long documentId, long nomenclatureId, Continuation<? super PurchaseOrderItemEntity> continuation) {
        // Two placeholders are declared at acquire, and bind indexes are 1-based: index 1 is
        // document_id and index 2 is nomenclature_id.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM purchase_order_items WHERE document_id = ? AND nomenclature_id = ?", 2);
        roomSQLiteQueryAcquire.bindLong(1, documentId);
        roomSQLiteQueryAcquire.bindLong(2, nomenclatureId);
        // Reads run outside a transaction with a cancellation signal, so a cancelled coroutine can
        // interrupt the query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new PurchaseOrderItemQuery(this, roomSQLiteQueryAcquire), continuation);
    }

    @Override
    public Object findByDocumentId(long documentId, Continuation<? super List<PurchaseOrderItemEntity>> continuation) {
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM purchase_order_items WHERE document_id = ?", 1);
        roomSQLiteQuery.bindLong(1, documentId);
        // The anonymous callable closes over the acquired query, maps every matching row and
        // returns the list, which is empty when the document has no items.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<PurchaseOrderItemEntity>>() {
            @Override
            public List<PurchaseOrderItemEntity> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(PurchaseOrderItemDaoImpl.this.__db, roomSQLiteQuery, false, null);
                try {
                    // Columns are looked up by name rather than by position under SELECT *, and
                    // any missing column throws before mapping starts.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int documentIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "document_id");
                    int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "nomenclature_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int vendorCodeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "vendor_code");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "barcode");
                    int unitCodeIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "unit_code");
                    int purchasePriceIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "purchase_price");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "quantity");
                    int amountIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "amount");
                    // The list is presized from the cursor's row count.
                    ArrayList<PurchaseOrderItemEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Arguments follow the table's column order. NULL text becomes null, and a
                        // NULL unit_code becomes a null Long. Decimal text is parsed by the
                        // converter, which also receives null for NULL columns.
                        arrayList.add(new PurchaseOrderItemEntity(cursorQuery.getLong(idIndex), cursorQuery.getLong(documentIdIndex), cursorQuery.getLong(nomenclatureIdIndex), cursorQuery.isNull(nameIndex) ? null : cursorQuery.getString(nameIndex), cursorQuery.isNull(vendorCodeIndex) ? null : cursorQuery.getString(vendorCodeIndex), cursorQuery.isNull(barcodeIndex) ? null : cursorQuery.getString(barcodeIndex), cursorQuery.isNull(unitCodeIndex) ? null : Long.valueOf(cursorQuery.getLong(unitCodeIndex)), PurchaseOrderItemDaoImpl.this.converter.toBigDecimal(cursorQuery.isNull(purchasePriceIndex) ? null : cursorQuery.getString(purchasePriceIndex)), PurchaseOrderItemDaoImpl.this.converter.toBigDecimal(cursorQuery.isNull(quantityIndex) ? null : cursorQuery.getString(quantityIndex)), PurchaseOrderItemDaoImpl.this.converter.toBigDecimal(cursorQuery.isNull(amountIndex) ? null : cursorQuery.getString(amountIndex))));
                    }
                    return arrayList;
                } finally {
                    // The finally block closes the cursor and releases the query even when mapping
                    // throws; the released query goes back to Room's pool and must not be reused.
                    cursorQuery.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }
}
