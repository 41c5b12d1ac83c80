/*
 * Implements the nomenclature barcode DAO on a Room database by wrapping each operation in a
 * Callable and handing it to CoroutinesRoom.execute, which suspends the caller until the work
 * finishes. Single inserts use the insertion adapter built in the constructor. insertAll and
 * deleteByIds are delegated to the interface's default bodies. The raw query and the row count
 * both return an Integer and run with a cancellation signal.
 */
package app.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity;

import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureBarcodeDaoImpl implements NomenclatureBarcodeDao {
    public final RoomDatabase __db;

    public final NomenclatureBarcodeInsertAdapter __insertionAdapterOfNomenclatureBarcodeEntity;

    public NomenclatureBarcodeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // One adapter is built here and shared by every insert through this DAO instance.
        this.__insertionAdapterOfNomenclatureBarcodeEntity = new NomenclatureBarcodeInsertAdapter(__db);
        // The delete statement is created but not kept
        new DeleteNomenclatureBarcodesStatement(__db);
    }

    @Override
    public Object insert(final NomenclatureBarcodeEntity barcodeEntity, kotlin.coroutines.Continuation<? super Unit> $completion) {
        NomenclatureBarcodeInsert insertCall = new NomenclatureBarcodeInsert(this, barcodeEntity);
        // The true flag makes Room run the insert inside a transaction.
        return CoroutinesRoom.execute(__db, true, insertCall, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public Object insertAll(final List<NomenclatureBarcodeEntity> barcodes,
            kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Hands this DAO to the interface's DefaultImpls body, so the batch behaviour is defined
        // there, not in this class.
        return NomenclatureBarcodeDao.DefaultImpls.insertAll(NomenclatureBarcodeDaoImpl.this, barcodes, continuation);
    }

    @Override
    public Object deleteByIds(final List<Long> ids,
            kotlin.coroutines.Continuation<? super Unit> continuation) {
        return NomenclatureBarcodeDao.DefaultImpls.deleteByIds(NomenclatureBarcodeDaoImpl.this, ids, continuation);
    }

    @Override
    public Object executeRawQuery(SimpleSQLiteQuery query, kotlin.coroutines.Continuation<? super Integer> continuation) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        ScalarIntCallable rawQuery = new ScalarIntCallable(this, query);
        // The false flag means no transaction, and the cancellation signal lets Room stop the
        // query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, rawQuery, continuation);
    }

    @Override
    public Object count(kotlin.coroutines.Continuation<? super Integer> continuation) {
        final String _sql = "SELECT count(*) FROM nomenclature_barcodes";
        // Zero bind arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        NomenclatureBarcodeCountCallable countQuery = new NomenclatureBarcodeCountCallable(this, _statement);
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, countQuery, continuation);
    }
}
