/*
 * Runs the DAO's shared deleteSentStatement, which takes no bound arguments, inside a Room
 * transaction and returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ExecuteStatementCallable implements Callable<Unit> {

    public final PurchaseInvoiceDao_Impl dao;

    public ExecuteStatementCallable(PurchaseInvoiceDao_Impl purchaseInvoiceDao) {
        this.dao = purchaseInvoiceDao;
    }

    @Override
    public final Unit call()
            throws Exception {
        PurchaseInvoiceDao_Impl purchaseInvoiceDao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = purchaseInvoiceDao.deleteSentStatement;
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction, so it is returned for reuse on both success and failure.
        SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = purchaseInvoiceDao.database;
        roomDatabase.beginTransaction();
        try {
            // The affected-row count from executeUpdateDelete is dropped; callers only get Unit.
            supportSQLiteStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(supportSQLiteStatement);
        }
    }
}
