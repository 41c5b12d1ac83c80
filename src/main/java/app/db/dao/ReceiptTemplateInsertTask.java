/*
 * Inserts one receipt template through the receipt-template DAO's insertion adapter inside a
 * database transaction and returns Unit, so Room can run it as a Callable.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReceiptTemplateInsertTask implements Callable<Unit> {
    public final ReceiptTemplateDaoImpl dao;
    public final ReceiptTemplateEntity template;

    public ReceiptTemplateInsertTask(ReceiptTemplateDaoImpl receiptTemplateDaoImpl, ReceiptTemplateEntity receiptTemplateEntity) {
        this.dao = receiptTemplateDaoImpl;
        this.template = receiptTemplateEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        ReceiptTemplateDaoImpl receiptTemplateDaoImpl = this.dao;
        RoomDatabase roomDatabase = receiptTemplateDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The transaction is marked successful only after insert returns; if it throws,
            // endTransaction in finally rolls the write back and the exception reaches the caller.
            receiptTemplateDaoImpl.insertAdapter.insert(this.template);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
