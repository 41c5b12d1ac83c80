/*
 * Runs the DAO's prepared delete-all statement inside one transaction and returns Unit. The
 * statement is taken from the shared holder, executed, and the transaction marked successful. The
 * finally block always ends the transaction and releases the statement, so a failed update rolls
 * back and the statement is still handed back.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllShiftsCallable implements Callable<Unit> {
    public final ScannerImageDaoImpl dao;

    public DeleteAllShiftsCallable(ScannerImageDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() throws Exception {
        SharedSQLiteStatement sharedStatement = this.dao.__preparedStmtOfDeleteAll;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();

        Unit result;
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            database.endTransaction();
            sharedStatement.release(statement);
        }

        return result;
    }
}
