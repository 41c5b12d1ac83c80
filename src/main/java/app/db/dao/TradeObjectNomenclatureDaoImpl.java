/*
 * Room implementation of TradeObjectNomenclatureDao. Single-row insert and delete by id run as
 * write callables through CoroutinesRoom.execute with the transaction flag set. List, count and
 * raw queries run without a transaction under a cancellation signal. Batch insert and list delete
 * are forwarded to the interface's default bodies, which call back into insertEntity, countAll and
 * rawQuery on this object. Selling prices are stored as text through DatabaseConverters.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.melrinia.cashdesk.android.db.entity.EvneVexNomenclatureEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TradeObjectNomenclatureDaoImpl
        implements TradeObjectNomenclatureDao {

    /**
     * TradeObjectNomenclatureListCallable reads __db and converter from this object's public
     * fields.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertAdapterOfTradeObjectNomenclatureEntity;

    public final TradeObjectNomenclatureDeleteStatement __deleteStatement;

    /**
     * Used when reading rows back, to turn price text into BigDecimal; writing uses the static
     * bigDecimalToString instead.
     */
    public final DatabaseConverters converter;

    public TradeObjectNomenclatureDaoImpl(RoomDatabase database) {
        this.__db = database;
        // The argument 0 is passed to DatabaseConverters as it stands.
        this.converter = new DatabaseConverters(0);

        this.__insertAdapterOfTradeObjectNomenclatureEntity = new EntityInsertionAdapter<EvneVexNomenclatureEntity>(__db) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a key clash fail the statement with an exception instead of
                // replacing the row, unlike the member table's adapter.
                return "INSERT OR ABORT INTO `trade_object_nomenclature` (`nomenclature_id`,`trade_object_id`,`selling_price`,`blocked`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, EvneVexNomenclatureEntity value) {
                // Bind positions 1 to 4 follow the column list in createQuery.
                statement.bindLong(1, value.getNomenclatureId());
                if (value.getEvneVexId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getEvneVexId());
                }

                // A null price converts to null and binds SQL NULL; any other price is bound as
                // text.
                final String _tmp = DatabaseConverters.bigDecimalToString(value.getSellingPrice());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // blocked is stored as 1 for true and 0 for false.
                final int _tmp_1 = value.getBlocked() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
            }
        };

        this.__deleteStatement = new TradeObjectNomenclatureDeleteStatement(__db);
    }

    @Override
    public final Object insert(final List<EvneVexNomenclatureEntity> entity,
            final Continuation<? super Unit> continuation) {
        // The interface's default insert body lives in DefaultImpls; it loops over the list,
        // calling insertEntity on this object.
        return TradeObjectNomenclatureDao.DefaultImpls.insert(TradeObjectNomenclatureDaoImpl.this, entity, continuation);
    }

    @Override
    public final Object insertEntity(final EvneVexNomenclatureEntity entity,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new NomenclatureInsertCallable(TradeObjectNomenclatureDaoImpl.this, entity), continuation);
    }

    @Override
    public final Object getByNomenclatureId(final long nomenclatureId,
            final Continuation<? super List<EvneVexNomenclatureEntity>> continuation) {
        final String _sql = "SELECT * FROM trade_object_nomenclature WHERE nomenclature_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, nomenclatureId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The list callable closes the cursor and releases _statement when done, so this statement
        // serves this one call only.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new TradeObjectNomenclatureListCallable(TradeObjectNomenclatureDaoImpl.this, _statement), continuation);
    }

    @Override
    public final Object deleteByNomenclatureId(final long nomenclatureId,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new DeleteByIdCallable(TradeObjectNomenclatureDaoImpl.this, nomenclatureId), continuation);
    }

    @Override
    public final Object deleteCustom(final List<Long> ids,
            final Continuation<? super Unit> continuation) {
        // The default deleteCustom first calls countAll on this object, then builds the IN list
        // and calls rawQuery here.
        return TradeObjectNomenclatureDao.DefaultImpls.deleteCustom(TradeObjectNomenclatureDaoImpl.this, ids, continuation);
    }

    @Override
    public final Object countAll(final Continuation<? super Integer> continuation) {
        final String _sql = "SELECT count(*) FROM trade_object_nomenclature";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Zero bind slots, since the count query has no placeholders.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new FirstIntegerCallable(TradeObjectNomenclatureDaoImpl.this, _statement), continuation);
    }

    @Override
    public final Object rawQuery(final SimpleSQLiteQuery query,
            final Continuation<? super EvneVexNomenclatureEntity> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The given query runs as built, with its own placeholders and arguments, outside a
        // transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new ScalarIntQuery(TradeObjectNomenclatureDaoImpl.this, query), (kotlin.coroutines.Continuation) continuation);
    }
}
