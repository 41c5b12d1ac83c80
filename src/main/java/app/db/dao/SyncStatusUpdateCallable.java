/*
 * Binds a SyncStatus and two long values to the DAO's shared prepared update statement and
 * executes it inside a transaction, returning kotlin Unit.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SyncStatusUpdateCallable implements Callable {
    public final long fromDt;

    public final long toDt;

    public final SyncStatus status;

    public final ReceiptDaoImpl dao;

    public SyncStatusUpdateCallable(final ReceiptDaoImpl receiptDao_Impl, final SyncStatus _value,
            final long _fromDt, final long _toDt) {
        this.dao = receiptDao_Impl;
        this.status = _value;
        this.fromDt = _fromDt;
        this.toDt = _toDt;
    }

    @Override
    public final Object call() throws Exception {
        final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateSyncStatusAndId.acquire();
        final String _tmp;
        // A null status binds SQL NULL to the first parameter; otherwise the DAO's helper turns
        // the enum into text.
        if (this.status == null) {
            _stmt.bindNull(1);
        } else {
            _tmp = ReceiptDaoImpl.__SyncStatus_enumToString(this.status);
            _stmt.bindString(1, _tmp);
        }
        _stmt.bindLong(2, this.fromDt);
        _stmt.bindLong(3, this.toDt);
        dao.__db.beginTransaction();
        try {
            // The affected row count is discarded; the transaction commits only if this call
            // returns without throwing.
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            // Released after endTransaction so that later calls can acquire the shared statement
            // again.
            dao.__preparedStmtOfUpdateSyncStatusAndId.release(_stmt);
        }
    }
}
