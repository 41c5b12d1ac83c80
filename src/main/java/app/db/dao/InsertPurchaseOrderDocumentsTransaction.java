/*
 * Inserts a whole list through the given DAO's insert adapter inside one database transaction, so
 * either every entity is written or, if any insert throws, none are.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/** Вставить список сущностей в одной транзакции */
public final class InsertPurchaseOrderDocumentsTransaction implements Callable<Unit> {
    public final ActionTradeObjectDaoImpl dao;
    public final List entities;

    public InsertPurchaseOrderDocumentsTransaction(ActionTradeObjectDaoImpl dao, List entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Unit call() throws Exception {
        ActionTradeObjectDaoImpl dao = this.dao;
        RoomDatabase db = dao.__db;
        db.beginTransaction();
        try {
            dao.insertAdapter.insert(entities);
            // Reached only when the insert returned normally; without it, endTransaction rolls
            // everything back.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
