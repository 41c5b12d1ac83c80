/*
 * Runs a statement held by the purchase invoice item DAO inside one transaction and returns
 * Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllAction implements Callable<Unit> {
    public final PurchaseInvoiceItemDaoImpl dao;

    public DeleteAllAction(PurchaseInvoiceItemDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        final SharedSQLiteStatement _stmt = dao.__deleteProperties;
        // The acquired statement goes back through release in the finally block, even when the
        // update throws, so the shared statement can be used again.
        final SupportSQLiteStatement _stmtResult = _stmt.acquire();
        final RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            _stmtResult.executeUpdateDelete();
            // Without this call, endTransaction rolls the update back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            _stmt.release(_stmtResult);
        }
    }
}
