/*
 * Runs the DAO's shared delete statement with one string argument inside a transaction and returns
 * Unit. The statement is acquired from __preparedStmtOfDeleteEditedOrders and bound at index 1,
 * with NULL bound when the value is null. It is released in the finally block after the
 * transaction ends, so later calls can reuse it even when the update throws.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCallable implements Callable {
    public final OnlineOrderDaoImpl dao;

    public final String value;

    public DeleteCallable(OnlineOrderDaoImpl dao, String value) {
        this.dao = dao;
        this.value = value;
    }

    @Override
    public Object call() throws Exception {
        SharedSQLiteStatement sharedStatement = this.dao.__preparedStmtOfDeleteEditedOrders;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        byte bindIndex = 1;
        String value = this.value;
        if (value == null) {
            statement.bindNull(bindIndex);
        } else {
            statement.bindString(bindIndex, value);
        }
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            // Without setTransactionSuccessful, endTransaction rolls the delete back.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
