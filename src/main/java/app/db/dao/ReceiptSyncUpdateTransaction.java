/*
 * Runs the receipt dao's shared sync-status update for one receipt id inside a transaction,
 * binding the status and the id before the transaction starts.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus;

import java.util.concurrent.Callable;

public final class ReceiptSyncUpdateTransaction implements Callable {
    public final SyncStatus status;

    public final ReceiptDaoImpl dao;

    public final long id;

    public ReceiptSyncUpdateTransaction(ReceiptDaoImpl dao, SyncStatus syncStatus, long id) {
        this.dao = dao;
        this.status = syncStatus;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateSyncStatus;
        SupportSQLiteStatement _stmt = sharedSQLiteStatement.acquire();
        SyncStatus syncStatus = this.status;
        // A null status binds SQL NULL at position 1; otherwise the dao's enum-to-string
        // conversion supplies the stored text.
        if (syncStatus == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, ReceiptDaoImpl.__SyncStatus_enumToString(syncStatus));
        }
        // The id goes to the second placeholder, so the statement's SQL must list the status
        // before the id.
        _stmt.bindLong(2, this.id);
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // A failure here skips setTransactionSuccessful, so endTransaction rolls the update
            // back.
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // The statement is released after the transaction ends, even on failure, so the shared
            // statement can be acquired again.
            sharedSQLiteStatement.release(_stmt);
        }
    }
}
