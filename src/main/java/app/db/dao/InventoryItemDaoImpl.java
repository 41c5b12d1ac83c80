/*
 * Reads and writes inventory_items rows for Room, mapping between InventoryItemEntity and the
 * table's columns. Writes are handed to callable classes that receive this DAO, whose public
 * fields hold the two anonymous adapters and two shared delete statements. CoroutinesRoom.execute
 * runs each write with its transaction flag set. Reads bind a pooled RoomSQLiteQuery and map the
 * cursor either inline or in a separate callable. Decimal columns cross the boundary as text
 * through DatabaseConverters, booleans as 1 or 0, and nullable columns as SQL NULL. Each suspend
 * method returns Object and delivers its result through the Continuation.
 */
package app.db.dao;

import kotlin.Unit;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;


@SuppressWarnings({"unchecked"})
public final class InventoryItemDaoImpl implements InventoryItemDao {
    // Every adapter and statement below is built on this same database.
    public final RoomDatabase database;
    public final EntityInsertionAdapter<InventoryItemEntity> insertAdapter;
    // DatabaseConverters is called statically in the bind and read code below.
    public final DatabaseConverters converter = new DatabaseConverters(0);
    public final EntityDeletionOrUpdateAdapter<InventoryItemEntity> updateAdapter;
    public final InventoryDeleteByIdStatement deleteByIdStatement;
    public final InventoryDeleteByDocumentStatement deleteByDocumentStatement;

    // Builds the four write helpers from the given database. Nothing is executed here; each
    // statement is compiled only when first used.
    public InventoryItemDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Insert statement: nullif(?, 0) writes an id of 0 as NULL. OR REPLACE replaces an
        // existing row that clashes on a key or unique constraint instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<InventoryItemEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `inventory_items` (`id`,`document_id`,`nomenclature_id`,`name`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`quantity`,`amount`,`is_weight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InventoryItemEntity entity) {
                // Parameters 1 to 12 follow the column list above. document_id and nomenclature_id
                // are bound without a null check.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getDocumentId());
                stmt.bindLong(3, entity.getNomenclatureId());
                if (entity.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getName());
                }
                if (entity.getVendorCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getVendorCode());
                }
                if (entity.getBarcode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getBarcode());
                }
                // unit_code is nullable: a null unit code becomes SQL NULL, otherwise it is bound
                // as an integer.
                if (entity.getUnitCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getUnitCode());
                }
                // Decimal fields are stored as text through DatabaseConverters. A null string result is
                // bound as NULL, so it must come back through fromDbString.
                String purchasePriceStr = DatabaseConverters.toDbString(entity.getPurchasePrice());
                if (purchasePriceStr == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, purchasePriceStr);
                }
                String sellingPriceStr = DatabaseConverters.toDbString(entity.getSellingPrice());
                if (sellingPriceStr == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, sellingPriceStr);
                }
                String quantityStr = DatabaseConverters.toDbString(entity.getQuantity());
                if (quantityStr == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, quantityStr);
                }
                String amountStr = DatabaseConverters.toDbString(entity.getAmount());
                if (amountStr == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, amountStr);
                }
                // is_weight is stored as an integer, 1 for true and 0 for false.
                stmt.bindLong(12, (long) (entity.isWeight() ? 1 : 0));
            }
        };
        // Update statement: rewrites all twelve columns of the row whose id matches. OR ABORT
        // cancels the statement's change and raises an error on a constraint violation.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InventoryItemEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `inventory_items` SET `id` = ?,`document_id` = ?,`nomenclature_id` = ?,`name` = ?,`vendor_code` = ?,`barcode` = ?,`unit_code` = ?,`purchase_price` = ?,`selling_price` = ?,`quantity` = ?,`amount` = ?,`is_weight` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InventoryItemEntity entity) {
                // Parameters 1 to 12 are bound exactly as in the insert adapter, so the two must
                // change together when a column is added or reordered.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getDocumentId());
                stmt.bindLong(3, entity.getNomenclatureId());
                if (entity.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getName());
                }
                if (entity.getVendorCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getVendorCode());
                }
                if (entity.getBarcode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getBarcode());
                }
                if (entity.getUnitCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getUnitCode());
                }
                String purchasePriceStr = DatabaseConverters.toDbString(entity.getPurchasePrice());
                if (purchasePriceStr == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, purchasePriceStr);
                }
                String sellingPriceStr = DatabaseConverters.toDbString(entity.getSellingPrice());
                if (sellingPriceStr == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, sellingPriceStr);
                }
                String quantityStr = DatabaseConverters.toDbString(entity.getQuantity());
                if (quantityStr == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, quantityStr);
                }
                String amountStr = DatabaseConverters.toDbString(entity.getAmount());
                if (amountStr == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, amountStr);
                }
                stmt.bindLong(12, (long) (entity.isWeight() ? 1 : 0));
                // Parameter 13 is the WHERE key. It repeats the id, so the row keeps its id and is
                // matched by it.
                stmt.bindLong(13, entity.getId());
            }
        };
        this.deleteByIdStatement = new InventoryDeleteByIdStatement(__db);
        this.deleteByDocumentStatement = new InventoryDeleteByDocumentStatement(__db);
    }

    @Override
    public Object insert(final InventoryItemEntity item, final Continuation<? super Unit> continuation) {
        // The callable receives this DAO together with the item. The true flag makes Room run it
        // inside a transaction.
        return CoroutinesRoom.execute(database, true, new InventoryItemInsertCallable(this, item), continuation);
    }

    @Override
    public Object update(final InventoryItemEntity item, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InventoryItemDeleteCallable(this, item), continuation);
    }

    // Deletes one item by id. The work runs in InventoryItemDeleteByIdCallable inside a write
    // transaction.
    @Override
    public Object deleteById(final long id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InventoryItemDeleteByIdCallable(this, id), continuation);
    }

    // Finds inventory_items rows for one document and nomenclature pair. Mapping the cursor is
    // done by InventoryItemCallable.
    @Override
    public Object findByDocumentAndNomenclature(final long documentId, final long nomenclatureId,
            final Continuation<? super InventoryItemEntity> continuation) {
        // Both conditions must match. The two ids are bound in order as parameters 1 and 2.
        final String _sql = "SELECT * FROM inventory_items WHERE document_id = ? AND nomenclature_id = ?";
        // Pooled query with room for two arguments. It goes back to the pool only when released,
        // which this method does not do itself.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, documentId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, nomenclatureId);
        // Ties the query to the calling coroutine, so cancelling the coroutine can cancel the
        // query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, run without opening a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new InventoryItemCallable(this, _statement), continuation);
    }

    // Loads every item of one document, mapping each row to a new InventoryItemEntity.
    @Override
    public Object getItemsByDocumentId(final long documentId,
            final Continuation<? super List<InventoryItemEntity>> continuation) {
        // One argument, the document id. There is no ORDER BY, so rows come in whatever order
        // SQLite returns them.
        final String _sql = "SELECT * FROM inventory_items WHERE document_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, documentId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<InventoryItemEntity>>() {
                    @Override
                    public List<InventoryItemEntity> call() throws Exception {
                        // The query runs when Room invokes the callable, not at the moment
                        // getItemsByDocumentId is called.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Columns are resolved once by name so the loop reads by position. A
                            // missing column throws before any row is read.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
                            final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_code");
                            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                            final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
                            final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_price");
                            final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "selling_price");
                            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                            final int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight");

                            // Pre-sized to the row count. A document with no items yields an empty
                            // list.
                            final List<InventoryItemEntity> _result = new ArrayList<InventoryItemEntity>(_cursor.getCount());
                            // Each pass maps one row. The loop ends when moveToNext returns false
                            // after the last row.
                            while (_cursor.moveToNext()) {
                                final InventoryItemEntity _item;
                                final long _tmpId;
                                // id, document_id and nomenclature_id are read without a null
                                // check, matching how they are bound.
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpDocumentId;
                                _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
                                final long _tmpNomenclatureId;
                                _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                                final String _tmpName;
                                // Text columns map NULL to null and otherwise read the string.
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final String _tmpVendorCode;
                                if (_cursor.isNull(_cursorIndexOfVendorCode)) {
                                    _tmpVendorCode = null;
                                } else {
                                    _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
                                }
                                final String _tmpBarcode;
                                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                                    _tmpBarcode = null;
                                } else {
                                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                                }
                                // Boxed Long, so a NULL unit_code comes back as null rather than
                                // 0.
                                final Long _tmpUnitCode;
                                if (_cursor.isNull(_cursorIndexOfUnitCode)) {
                                    _tmpUnitCode = null;
                                } else {
                                    _tmpUnitCode = _cursor.getLong(_cursorIndexOfUnitCode);
                                }
                                final BigDecimal _tmpPurchasePrice;
                                final String _tmpPurchasePriceStr;
                                // Repeated for all four decimal columns: the text is read only
                                // when not NULL, and the conversion to BigDecimal is left to
                                // fromDbString in every case.
                                if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
                                    _tmpPurchasePriceStr = null;
                                } else {
                                    _tmpPurchasePriceStr = _cursor.getString(_cursorIndexOfPurchasePrice);
                                }
                                _tmpPurchasePrice = DatabaseConverters.fromDbString(_tmpPurchasePriceStr);
                                final BigDecimal _tmpSellingPrice;
                                final String _tmpSellingPriceStr;
                                if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
                                    _tmpSellingPriceStr = null;
                                } else {
                                    _tmpSellingPriceStr = _cursor.getString(_cursorIndexOfSellingPrice);
                                }
                                _tmpSellingPrice = DatabaseConverters.fromDbString(_tmpSellingPriceStr);
                                final BigDecimal _tmpQuantity;
                                final String _tmpQuantityStr;
                                if (_cursor.isNull(_cursorIndexOfQuantity)) {
                                    _tmpQuantityStr = null;
                                } else {
                                    _tmpQuantityStr = _cursor.getString(_cursorIndexOfQuantity);
                                }
                                _tmpQuantity = DatabaseConverters.fromDbString(_tmpQuantityStr);
                                final BigDecimal _tmpAmount;
                                final String _tmpAmountStr;
                                if (_cursor.isNull(_cursorIndexOfAmount)) {
                                    _tmpAmountStr = null;
                                } else {
                                    _tmpAmountStr = _cursor.getString(_cursorIndexOfAmount);
                                }
                                _tmpAmount = DatabaseConverters.fromDbString(_tmpAmountStr);
                                final boolean _tmpIsWeight;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfIsWeight);
                                // Any nonzero value reads as true, so the 1 written by the
                                // adapters maps back to true and 0 to false.
                                _tmpIsWeight = _tmp != 0;
                                // Arguments follow the same order as the adapters' bind parameters
                                // 1 to 12.
                                _item = new InventoryItemEntity(_tmpId,_tmpDocumentId,_tmpNomenclatureId,_tmpName,_tmpVendorCode,_tmpBarcode,_tmpUnitCode,_tmpPurchasePrice,_tmpSellingPrice,_tmpQuantity,_tmpAmount,_tmpIsWeight);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Freed on both success and failure. The pooled query is returned
                            // here, so this callable cannot be run twice.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object deleteByDocumentId(final long documentId, final Continuation<? super Unit> continuation) {
        // Deletes the document's items inside a Room transaction. The callable receives this DAO
        // and the document id.
        return CoroutinesRoom.execute(database, true, new InventoryItemDeleteByDocumentCallable(this, documentId), continuation);
    }
}
