/*
 * Inserts one PrinterSettingEntity through the DAO's insert adapter inside a database transaction
 * and returns kotlin Unit. The transaction is marked successful only after the insert returns, and
 * endTransaction runs in finally, so an exception from the insert leaves the transaction
 * uncommitted.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PrinterSettingInsertCallable implements Callable {
    public final PrinterSettingEntity entity;

    public final PrinterSettingDaoImpl dao;

    public PrinterSettingInsertCallable(final PrinterSettingDaoImpl printerSettingDao_Impl,
            final PrinterSettingEntity _entity) {
        this.dao = printerSettingDao_Impl;
        this.entity = _entity;
    }

    @Override
    public final Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            dao.__insertAdapter.insert(this.entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
