/*
 * Deletes one row by id through the DAO's shared delete statement: call() acquires the statement,
 * binds the id to its only placeholder, runs it in a transaction and returns the VoidResult
 * singleton.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import common.VoidResult;

import java.util.concurrent.Callable;

public final class IdDeleter implements Callable {
    public final PurchaseInvoiceItemDaoImpl dao;
    public final long id;

    public IdDeleter(PurchaseInvoiceItemDaoImpl receiver, long id) {
        this.dao = receiver;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement deleteStatement = this.dao.deleteByIdStatement;
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        _stmt.bindLong(1, this.id);
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return VoidResult.INSTANCE;
        } finally {
            // Runs even if the delete throws: the transaction, never marked successful, rolls
            // back, and the statement goes back to the DAO for reuse.
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }
}
