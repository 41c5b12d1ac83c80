/*
 * Runs the dao's shared delete-by-document-id statement for one id inside a transaction, and
 * returns Kotlin's Unit once the change commits.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByIdCall implements Callable {
    public final long id;

    public final PurchaseOrderItemDaoImpl dao;

    public DeleteByIdCall(PurchaseOrderItemDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteByDocumentIdStatement;
        SupportSQLiteStatement _stmt = sharedSQLiteStatement.acquire();
        // The id fills the statement's first placeholder.
        _stmt.bindLong(1, this.id);
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // The statement is released after endTransaction, so the shared statement goes back to
            // the dao even when execution fails.
            sharedSQLiteStatement.release(_stmt);
        }
    }
}
