/*
 * When called, deletes every workplace_trade_object row of one workplace, using the DAO's shared
 * statement inside a transaction.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WorkplaceTradeObjectDeleteByWorkplaceCallable implements Callable<Unit> {
    public final WorkplaceTradeObjectDaoImpl dao;
    public final long id;

    public WorkplaceTradeObjectDeleteByWorkplaceCallable(WorkplaceTradeObjectDaoImpl workplaceTradeObjectDaoImpl, long id) {
        this.dao = workplaceTradeObjectDaoImpl;
        this.id = id;
    }

    @Override
    public final Unit call() throws Exception {
        WorkplaceTradeObjectDaoImpl dao = this.dao;
        SharedSQLiteStatement sharedStatement = dao.deleteByWorkplaceStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Binds the workplace id to the statement's only placeholder, index 1.
        statement.bindLong(1, this.id);
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when the delete throws: without setTransactionSuccessful the transaction
            // rolls back, and the statement goes back to the shared holder for the next call.
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
