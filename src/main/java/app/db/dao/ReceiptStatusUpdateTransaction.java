/*
 * Runs the receipt DAO's shared two-parameter statement with a document id and a receipt status,
 * inside a transaction, and returns Unit.
 */
package app.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus;

import java.util.concurrent.Callable;

public final class ReceiptStatusUpdateTransaction implements Callable {

    public final ReceiptDaoImpl dao;
    public final long docId;

    public final ReceiptStatus status;

    public ReceiptStatusUpdateTransaction(ReceiptDaoImpl receiptDaoImpl, long docId, ReceiptStatus receiptStatus) {
        this.dao = receiptDaoImpl;
        this.docId = docId;
        this.status = receiptStatus;
    }

    @Override
    public final kotlin.Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement;
        sharedSQLiteStatement = this.dao.__preparedStmtOfDeleteUnpaidByOnlineOrder;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Index 1 takes the document id and index 2 the status. A null status binds SQL NULL,
        // otherwise the enum is turned into its stored string.
        acquire.bindLong(1, this.docId);
        if (this.status == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, ReceiptDaoImpl.__ReceiptStatus_enumToString(this.status));
        }
        // Binding happens before the transaction begins. If the statement throws, endTransaction
        // rolls back and the statement is still released.
        this.dao.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}
