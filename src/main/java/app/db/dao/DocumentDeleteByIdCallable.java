/*
 * Deletes one row by id, inside its own transaction, using the shared delete statement and the
 * database held by the given DocumentDaoImpl.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DocumentDeleteByIdCallable implements Callable<Unit> {
    public final DocumentDaoImpl dao;
    public final long id;

    public DocumentDeleteByIdCallable(DocumentDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Unit call() throws Exception {
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteById.acquire();
        statement.bindLong(1, this.id);
        // The statement is acquired before the transaction opens. Both exits below end the
        // transaction and then release the statement, so the next acquire can reuse it.
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteById.release(statement);
            return unit;
        } catch (Throwable th) {
            // Ending without setTransactionSuccessful rolls the delete back before the error is
            // rethrown.
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteById.release(statement);
            throw th;
        }
    }
}
