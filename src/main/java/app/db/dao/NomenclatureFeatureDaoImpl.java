/*
 * Room DAO for nomenclature_features that runs its own operations as Callables through
 * CoroutinesRoom.execute and completes each suspend call through the Continuation. Writes go
 * through with the transaction flag set. Reads run without it, each with a fresh cancellation
 * signal and a statement acquired from Room's query pool. The constructor builds the insertion
 * adapter and the delete-all statement once per DAO, while insertAll and deleteByIds go to the
 * interface's default implementations.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;


import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NomenclatureFeatureDaoImpl implements NomenclatureFeaturesDao {
    public final RoomDatabase database;
    public final NomenclatureFeatureInsertionAdapter insertAdapter;
    public final DeleteAllFeaturesStatement __preparedStmtOfDeleteAllFeatures;

    public NomenclatureFeatureDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NomenclatureFeatureInsertionAdapter(database);
        new DeleteByNomenclatureStatement(database);
        this.__preparedStmtOfDeleteAllFeatures = new DeleteAllFeaturesStatement(database);
    }

    @Override
    public Object insertAll(List<NomenclatureFeatureEntity> list, Continuation<? super Unit> continuation) {
        // Delegates to the interface's default implementation, passing this DAO as the receiver.
        return NomenclatureFeaturesDao.DefaultImpls.insertAll(this, list, continuation);
    }

    @Override
    public Object deleteByIds(List<Long> list, Continuation<? super Unit> continuation) {
        return NomenclatureFeaturesDao.DefaultImpls.deleteByIds(this, list, continuation);
    }

    @Override
    public Object insert(NomenclatureFeatureEntity feature,
                         Continuation<? super Unit> continuation) {
        // true runs the insert inside a transaction, so it commits or rolls back as a whole.
        return CoroutinesRoom.execute(this.database, true, new NomenclatureFeatureInsertTask(this, feature), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new NomenclatureFeatureDeleteAllCallable(this), continuation);
    }

    @Override
    public Object findByNomenclatureId(long nomenclatureId,
                                       Continuation<? super List<NomenclatureFeatureEntity>> continuation) {
        // Acquires a pooled query sized for one argument, and the id is bound to placeholder 1
        // before execution.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM nomenclature_features WHERE nomenclature_id = ?", 1);
        statement.bindLong(1, nomenclatureId);
        // false means this read runs without a transaction, and the cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(
                this.database,
                false,
                DBUtil.createCancellationSignal(),
                new NomenclatureFeatureQuery(this, statement),
                continuation);
    }

    @Override
    public Object rawQuery(SimpleSQLiteQuery query,
                           Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(
                this.database,
                false,
                DBUtil.createCancellationSignal(),
                new ScalarResultObjectQueryCallable(this, query),
                continuation);
    }

    @Override
    public Object countAll(Continuation<? super Integer> continuation) {
        // No arguments are bound, so the pool entry is acquired with an argument count of zero.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM nomenclature_features", 0);
        return CoroutinesRoom.execute(
                this.database,
                false,
                DBUtil.createCancellationSignal(),
                new NullableIntegerQueryCallable(this, statement),
                continuation);
    }
}
