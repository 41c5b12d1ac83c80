/*
 * Maps displacement_items rows to and from DisplacementItemEntity on a Room database, with each
 * query exposed as a method that takes a Continuation. The constructor builds an insert adapter,
 * an update adapter and two shared delete statements, all on the same database. Insert, update and
 * the two deletes hand a task object to CoroutinesRoom.execute with the transaction flag set. The
 * two finders run read-only with a cancellation signal. Decimal columns travel as text through
 * typeConverter and the feature list through featureConverter, so for each column the bind code
 * and the read code must use the same converter.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature;
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * One instance serves one database; every adapter and statement below is created once in the
 * constructor and reused for every call.
 */
public final class DisplacementItemDaoImpl implements DisplacementItemDao {
    /**
     * Database on which every adapter, shared statement and query in this class is created and
     * run.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter built in the constructor; being public, it can be used by code that holds
     * this DAO, not only by this class.
     */
    public final EntityInsertionAdapter<DisplacementItemEntity> __insertionAdapterOfDisplacementItemEntity;

    /**
     * Converter this class uses for every BigDecimal column (purchase price, quantity, amount,
     * accepted and remaining quantity), both when binding and when reading.
     */
    public final DatabaseConverters typeConverter = new DatabaseConverters(0);

    /**
     * Separate converter instance used here only for the nomenclature_features column, turning the
     * feature list into text and back.
     */
    public final DatabaseConverters featureConverter = new DatabaseConverters(11);

    /**
     * Update adapter that rewrites every column of the row whose id matches the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<DisplacementItemEntity> __updateAdapterOfDisplacementItemEntity;

    /**
     * Reusable delete-by-id statement; a SharedSQLiteStatement hands out one compiled statement
     * that has to be released after each use.
     */
    public final DisplacementItemDeleteByIdStatement __preparedStmtOfDeleteById;

    /**
     * Reusable statement that deletes all items belonging to one document.
     */
    public final DeleteByDocumentStatement __preparedStmtOfDeleteByDocument;

    public DisplacementItemDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDisplacementItemEntity = new EntityInsertionAdapter<DisplacementItemEntity>(__db) {
            @Override
            @NonNull
            public final String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, while id 42 stays 42; OR REPLACE means a
                // row that already has the same key is replaced by this one instead of the insert
                // failing.
                return "INSERT OR REPLACE INTO `displacement_items` (`id`,`document_id`,`nomenclature_id`,`name`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`quantity`,`amount`,`nomenclature_features`,`accepted_quantity`,`remain_quantity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DisplacementItemEntity entity) {
                // Parameter positions 1 to 13 follow the column list in the query above; adding or
                // reordering a column means changing both in step.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDocumentId());
                statement.bindLong(3, entity.getNomenclatureId());
                // Each nullable column is checked first and bound as NULL when absent, so a null
                // name is stored as SQL NULL rather than as text.
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getVendorCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getVendorCode());
                }
                if (entity.getBarcode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBarcode());
                }
                if (entity.getUnitCode() == null) {
                    statement.bindNull(7);
                } else {
                    // unit_code is a boxed Long and is unboxed only after the null check above.
                    statement.bindLong(7, entity.getUnitCode());
                }
                // Decimals are stored in the converter's string form; a null result, whether from
                // a null price or from the converter, becomes SQL NULL.
                final String _tmp = typeConverter.decimalToString(entity.getPurchasePrice());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                final String _tmp_1 = typeConverter.decimalToString(entity.getQuantity());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
                final String _tmp_2 = typeConverter.decimalToString(entity.getAmount());
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_2);
                }
                // The whole feature list is stored in one text column as the converter's string
                // form.
                final String _tmp_3 = featureConverter.featuresToString(entity.getNomenclatureFeatures());
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_3);
                }
                final String _tmp_4 = typeConverter.decimalToString(entity.getAcceptedQuantity());
                if (_tmp_4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_4);
                }
                final String _tmp_5 = typeConverter.decimalToString(entity.getRemainQuantity());
                if (_tmp_5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_5);
                }
            }
        };
        // Unlike the insert adapter, this update never creates a row: an entity whose id matches
        // no row changes nothing.
        this.__updateAdapterOfDisplacementItemEntity = new EntityDeletionOrUpdateAdapter<DisplacementItemEntity>(__db) {
            @Override
            @NonNull
            public final String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo only its own
                // changes; earlier statements in the same transaction stay intact.
                return "UPDATE OR ABORT `displacement_items` SET `id` = ?,`document_id` = ?,`nomenclature_id` = ?,`name` = ?,`vendor_code` = ?,`barcode` = ?,`unit_code` = ?,`purchase_price` = ?,`quantity` = ?,`amount` = ?,`nomenclature_features` = ?,`accepted_quantity` = ?,`remain_quantity` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final DisplacementItemEntity entity) {
                // Positions 1 to 13 mirror the insert adapter's binding, so both adapters must
                // change together when a column is added.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDocumentId());
                statement.bindLong(3, entity.getNomenclatureId());
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getVendorCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getVendorCode());
                }
                if (entity.getBarcode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBarcode());
                }
                if (entity.getUnitCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getUnitCode());
                }
                final String _tmp = typeConverter.decimalToString(entity.getPurchasePrice());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                final String _tmp_1 = typeConverter.decimalToString(entity.getQuantity());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
                final String _tmp_2 = typeConverter.decimalToString(entity.getAmount());
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_2);
                }
                final String _tmp_3 = featureConverter.featuresToString(entity.getNomenclatureFeatures());
                if (_tmp_3 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_3);
                }
                final String _tmp_4 = typeConverter.decimalToString(entity.getAcceptedQuantity());
                if (_tmp_4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_4);
                }
                final String _tmp_5 = typeConverter.decimalToString(entity.getRemainQuantity());
                if (_tmp_5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_5);
                }
                // The 14th parameter is the WHERE key; because it repeats the id bound at position
                // 1, an entity with id 7 updates the row with id 7, and that row keeps id 7.
                statement.bindLong(14, entity.getId());
            }
        };
        // Both shared delete statements are created once here and reused for the lifetime of this
        // DAO.
        this.__preparedStmtOfDeleteById = new DisplacementItemDeleteByIdStatement(__db);
        this.__preparedStmtOfDeleteByDocument = new DeleteByDocumentStatement(__db);
    }

    @Override
    public final Object insert(final DisplacementItemEntity item,
            final Continuation<? super Unit> continuation) {
        // The true flag makes CoroutinesRoom run the task inside a transaction; the returned
        // Object is the suspend result, which is Unit once the work completes.
        return CoroutinesRoom.execute(__db, true, new DisplacementItemInsertTask(this, item), continuation);
    }

    @Override
    public final Object update(final DisplacementItemEntity item,
            final Continuation<? super Unit> continuation) {
        // Runs the update task for this item in the same way, inside a transaction.
        return CoroutinesRoom.execute(__db, true, new DisplacementItemUpdateCallable(this, item), continuation);
    }

    @Override
    public final Object deleteById(final long id, final Continuation<? super Unit> continuation) {
        // Passes the row id to the delete task; like the other writes, the delete runs in a
        // transaction.
        return CoroutinesRoom.execute(__db, true, new DisplacementItemDeleteByIdCallable(this, id), continuation);
    }

    @Override
    public final Object deleteByDocumentId(final long documentId,
            final Continuation<? super Unit> continuation) {
        // documentId is the only value handed to RecordDeleteByIdCall besides this DAO, and the
        // work again runs in a transaction.
        return CoroutinesRoom.execute(__db, true, new RecordDeleteByIdCall(this, documentId),
                continuation);
    }

    @Override
    public final Object findByDocumentId(final long documentId,
            final Continuation<? super List<DisplacementItemEntity>> continuation) {
        // Returns every item of one document; a documentId with no rows yields an empty list
        // rather than null.
        final String _sql = "SELECT * FROM displacement_items WHERE document_id = ?";
        // The pooled query object is acquired with room for one argument and released in the
        // finally block of call below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, documentId);
        // The cancellation signal lets CoroutinesRoom cancel the running query when the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false runs this read without wrapping it in a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DisplacementItemEntity>>() {
            @Override
            @NonNull
            public final List<DisplacementItemEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter, but a renamed or missing column throws here before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
                    final int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_code");
                    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                    final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
                    final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_price");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfNomenclatureFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_features");
                    final int _cursorIndexOfAcceptedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_quantity");
                    final int _cursorIndexOfRemainQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "remain_quantity");
                    // Sized to the row count up front; with no rows the loop never runs and an
                    // empty list is returned.
                    final List<DisplacementItemEntity> _result = new ArrayList<DisplacementItemEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DisplacementItemEntity _item;
                        final long _tmpId;
                        // id, document_id and nomenclature_id are read with getLong and no null
                        // check, so they are treated as always present.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpDocumentId;
                        _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
                        final String _tmpName;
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
                        // A NULL unit_code stays a null Long rather than becoming 0, matching how
                        // the adapters bind it.
                        final Long _tmpUnitCode;
                        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
                            _tmpUnitCode = null;
                        } else {
                            _tmpUnitCode = _cursor.getLong(_cursorIndexOfUnitCode);
                        }
                        final BigDecimal _tmpPurchasePrice;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPurchasePrice);
                        }
                        // The stored text goes back through the same converter that wrote it,
                        // decimalToString on the way in and stringToDecimal on the way out; a NULL
                        // column reaches the converter as null.
                        _tmpPurchasePrice = typeConverter.stringToDecimal(_tmp);
                        final BigDecimal _tmpQuantity;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfQuantity);
                        }
                        _tmpQuantity = typeConverter.stringToDecimal(_tmp_1);
                        final BigDecimal _tmpAmount;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAmount);
                        }
                        _tmpAmount = typeConverter.stringToDecimal(_tmp_2);
                        final List<NomenclatureFeature> _tmpNomenclatureFeatures;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNomenclatureFeatures)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfNomenclatureFeatures);
                        }
                        // The feature list is rebuilt from its text form by featureConverter, the
                        // same instance that turned it into text.
                        _tmpNomenclatureFeatures = featureConverter.stringToFeatures(_tmp_3);
                        final BigDecimal _tmpAcceptedQuantity;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAcceptedQuantity)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfAcceptedQuantity);
                        }
                        _tmpAcceptedQuantity = typeConverter.stringToDecimal(_tmp_4);
                        final BigDecimal _tmpRemainQuantity;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfRemainQuantity)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfRemainQuantity);
                        }
                        _tmpRemainQuantity = typeConverter.stringToDecimal(_tmp_5);
                        // Constructor arguments follow the column order of the insert statement,
                        // with id first and remain_quantity last.
                        _item = new DisplacementItemEntity(_tmpId,_tmpDocumentId,_tmpNomenclatureId,_tmpName,_tmpVendorCode,_tmpBarcode,_tmpUnitCode,_tmpPurchasePrice,_tmpQuantity,_tmpAmount,_tmpNomenclatureFeatures,_tmpAcceptedQuantity,_tmpRemainQuantity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query run even if mapping throws; once
                    // released, the query object goes back to the pool and must not be bound
                    // again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object findByDocumentAndNomenclature(final long documentId, final long nomenclatureId,
            final Continuation<? super DisplacementItemEntity> continuation) {
        // Looks up the item for one document and one nomenclature id; the continuation expects a
        // single entity, and DisplacementItemQuery builds it.
        final String _sql = "SELECT * FROM displacement_items WHERE document_id = ? AND nomenclature_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, documentId);
        _argIndex = 2;
        // Position 1 is documentId and position 2 is nomenclatureId, matching the order of the two
        // placeholders in the SQL.
        _statement.bindLong(_argIndex, nomenclatureId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Uses the same read-only, cancellable execution as findByDocumentId, handing the bound
        // query object to DisplacementItemQuery to run.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                new DisplacementItemQuery(this, _statement), continuation);
    }
}
