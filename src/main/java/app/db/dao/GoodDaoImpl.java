/*
 * Room data access for the `good` table, plus two reads that join `composite_goods`. Each write
 * hands a Callable or transaction block to Room's coroutine helpers with the in-transaction flag
 * set. Each read binds its arguments into a pooled RoomSQLiteQuery, wraps the cursor mapping in a
 * Callable, and runs it without a transaction. Quantity is stored as text through
 * DatabaseConverters and parsed back into a BigDecimal on every read. The insertion adapter and
 * the delete-all statement are built once in the constructor and shared by later calls.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer;
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class GoodDaoImpl implements GoodDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<GoodEntity> insertionAdapter;
    public final GoodDeleteAllStatement deleteAllStatement;
    public final DatabaseConverters converter = new DatabaseConverters(0);

    public GoodDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<GoodEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any existing row that clashes on a primary or unique
                // key and writes the new one in its place, so saving a good twice overwrites it
                // instead of failing. Placeholders 1 to 4 follow the column list order, which the
                // bind method below must match.
                return "INSERT OR REPLACE INTO `good` (`nomenclature_id`,`trade_object_id`,`quantity`,`changed`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final GoodEntity value) {
                // Nomenclature id is bound with no null check, so column 1 always gets an integer.
                statement.bindLong(1, value.getNomenclatureId());
                if (value.getEvneVexId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEvneVexId());
                }
                // Quantity goes through the decimal-to-text converter, and a null result becomes
                // SQL NULL rather than a string.
                final String _tmp = DatabaseConverters.decimalToString(value.getQuantity());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (value.getChanged() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getChanged());
                }
            }
        };
        // Created but not kept: no method of this class runs the quantity update.
        new GoodQuantityUpdateStatement(database);
        this.deleteAllStatement = new GoodDeleteAllStatement(database);
    }

    @Override
    public Object insert(final GoodEntity good, final Continuation<? super Unit> continuation) {
        // Passing true runs the insert inside a Room transaction. The Object return is the
        // suspend-function result, which may be the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new GoodInsertCallable(this, good), continuation);
    }

    @Override
    public Object insertAll(final ArrayList<GoodEntity> goods,
            final Continuation<? super Unit> continuation) {
        // Every insert made by the InsertAllTransaction block runs inside one withTransaction
        // call, so together they either commit or roll back.
        return RoomDatabaseKt.withTransaction(database, new InsertAllTransaction(goods, 1, this), continuation);
    }

    @Override
    public Object findByNomenclatureAndTradeObject(final String nomenclatureId,
                                                   final String evneVexId, final kotlin.coroutines.Continuation<? super GoodEntity> continuation) {
        final String _sql = "\n" +
                "        SELECT * FROM good\n" +
                "        WHERE NOMENCLATURE_ID = ? AND TRADE_OBJECT_ID = ?\n" +
                "    ";
        // The query comes from Room's pool with two argument slots and must be released after use,
        // which the finally block below does.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL, and `= NULL` never matches in SQL, so passing null
        // for either id always yields a null result.
        if (nomenclatureId == null) {
            sqlQuery.bindNull(_argIndex);
        } else {
            sqlQuery.bindString(_argIndex, nomenclatureId);
        }
        _argIndex = 2;
        if (evneVexId == null) {
            sqlQuery.bindNull(_argIndex);
        } else {
            sqlQuery.bindString(_argIndex, evneVexId);
        }
        // The signal lets cancelling the calling coroutine cancel the pending read.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<GoodEntity> callable = new Callable<GoodEntity>() {
            @Override
            public GoodEntity call() throws Exception {
                final Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    // Columns are found by name, and a missing one throws before any row is read.
                    final int nomenclaturedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
                    final int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
                    final int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    final int changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
                    final GoodEntity _result;
                    // Only the first matching row is mapped and any further rows are ignored. An
                    // empty result makes the method return null.
                    if(cursor.moveToFirst()) {
                        final long _tmpNomenclatureId;
                        _tmpNomenclatureId = cursor.getLong(nomenclaturedIdIndex);
                        final String _tmpTradeObjectId;
                        if (cursor.isNull(tradeObjectIdIndex)) {
                            _tmpTradeObjectId = null;
                        } else {
                            _tmpTradeObjectId = cursor.getString(tradeObjectIdIndex);
                        }
                        final BigDecimal _tmpQuantity;
                        final String _tmp;
                        if (cursor.isNull(quantityIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(quantityIndex);
                        }
                        // Text from the quantity column is parsed back into a BigDecimal, and a
                        // SQL NULL reaches the converter as null.
                        _tmpQuantity = DatabaseConverters.stringToDecimal(_tmp);
                        final Long _tmpChanged;
                        if (cursor.isNull(changedIndex)) {
                            _tmpChanged = null;
                        } else {
                            _tmpChanged = cursor.getLong(changedIndex);
                        }
                        _result = new GoodEntity(_tmpNomenclatureId,_tmpTradeObjectId,_tmpQuantity,_tmpChanged);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query returned to the pool even when mapping
                    // throws, so the query object cannot be reused after this call.
                    cursor.close();
                    sqlQuery.release();
                }
            }
        };
        // Passing false runs this read outside a transaction.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Object findCompositeGoods(final long parentId, final String type,
                                     final Continuation<? super List<CompositeGoodContainer>> continuation) {
        // The LEFT JOIN keeps composite rows that have no matching `calretec` row. For those rows
        // nomenclatureName, nomenclatureUnitCode and picture come back as NULL.
        final String _sql = "\n" +
                "        SELECT CG.*, \n" +
                "        N.NAME AS nomenclatureName, \n" +
                "        N.UNIT_CODE AS nomenclatureUnitCode, \n" +
                "        N.PICTURE AS picture \n" +
                "        FROM composite_goods CG\n" +
                "        LEFT JOIN calretec N on CG.NOMENCLATURE_ID = N.id\n" +
                "        WHERE CG.PARENT_ID = ? AND CG.type = ?\n" +
                "    ";
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Parent id is a primitive long, so unlike the type argument it is never bound as NULL.
        sqlQuery.bindLong(_argIndex, parentId);
        _argIndex = 2;
        if (type == null) {
            sqlQuery.bindNull(_argIndex);
        } else {
            sqlQuery.bindString(_argIndex, type);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // Cursor mapping and query release happen inside CompositeGoodListLoader, which gets this
        // DAO and the bound query.
        final CompositeGoodListLoader callable = new CompositeGoodListLoader(this, sqlQuery);
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // Clearing the table runs in a transaction through GoodDeleteAllCallable, which is built
        // from this DAO.
        return CoroutinesRoom.execute(database, true, new GoodDeleteAllCallable(this), continuation);
    }

    @Override
    public Object findZeroQuantityGoods(final long parentId, final String evneVexId,
                                        final String type, final Continuation<? super List<GoodEntity>> continuation) {
        // The WHERE test on G.TRADE_OBJECT_ID drops composite rows with no joined good, because
        // their G columns are NULL. Text quantities are cast to numbers before the comparison:
        // '0.000' and '-1.5' match, '2' does not. In SQLite, non-numeric text casts to 0 and so
        // matches. A good is listed once for each composite row that points to its nomenclature.
        final String _sql = "SELECT G.* FROM composite_goods CG LEFT JOIN good G on CG.NOMENCLATURE_ID = G.NOMENCLATURE_ID WHERE CG.PARENT_ID = ? AND G.TRADE_OBJECT_ID = ? AND CAST(G.quantity as decimal) <= 0  AND CG.TYPE = ?";
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        sqlQuery.bindLong(_argIndex, parentId);
        _argIndex = 2;
        if (evneVexId == null) {
            sqlQuery.bindNull(_argIndex);
        } else {
            sqlQuery.bindString(_argIndex, evneVexId);
        }
        _argIndex = 3;
        if (type == null) {
            sqlQuery.bindNull(_argIndex);
        } else {
            sqlQuery.bindString(_argIndex, type);
        }
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        final Callable<List<GoodEntity>> callable = new Callable<List<GoodEntity>>() {
            @Override
            public List<GoodEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(database, sqlQuery, false, null);
                try {
                    final int nomenclatureIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomenclature_id");
                    final int tradeObjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trade_object_id");
                    final int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
                    final int changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
                    // The list is sized up front from the row count.
                    final List<GoodEntity> _result = new java.util.ArrayList<GoodEntity>(cursor.getCount());
                    // The cursor starts before the first row, so this loop visits every row. With
                    // no rows it returns an empty list.
                    while (cursor.moveToNext()) {
                        _result.add(new GoodEntity(
                                cursor.getLong(nomenclatureIdIndex),
                                cursor.isNull(tradeObjectIdIndex) ? null : cursor.getString(tradeObjectIdIndex),
                                DatabaseConverters.stringToDecimal(cursor.isNull(quantityIndex) ? null : cursor.getString(quantityIndex)),
                                cursor.isNull(changedIndex) ? null : cursor.getLong(changedIndex)));
                    }
                    return _result;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        };
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }
}
