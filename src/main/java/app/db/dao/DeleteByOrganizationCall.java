/*
 * Runs the shared delete statement of OnlineOrderSubStatusDaoImpl for one organization id as a
 * Callable returning Unit, so coroutine code can run the write on Room's executor.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByOrganizationCall implements Callable<Unit> {
    public final OnlineOrderSubStatusDaoImpl dao;
    public final String organizationId;

    public DeleteByOrganizationCall(OnlineOrderSubStatusDaoImpl onlineOrderSubStatusDaoImpl, String str) {
        this.dao = onlineOrderSubStatusDaoImpl;
        this.organizationId = str;
    }

    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
        String str = this.organizationId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released. If executeUpdateDelete
            // throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
            // back, and the statement is still handed back.
            this.dao.database.endTransaction();
            this.dao.deleteStatement.release(statement);
        }
    }
}
