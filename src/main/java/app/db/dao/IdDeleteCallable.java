/*
 * Deletes the row matching one id using the DAO's reusable delete statement inside a transaction,
 * returning Unit so it can serve as a coroutine database callable.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class IdDeleteCallable implements Callable {
    public final ContractorDaoImpl dao;
    public final long id;

    public IdDeleteCallable(ContractorDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement statement = dao.deleteByIdStatement.acquire();
        statement.bindLong(1, id);

        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Runs after endTransaction even when the update throws, so the acquired statement
            // always goes back to the DAO.
            dao.deleteByIdStatement.release(statement);
        }
    }
}
