/*
 * Binds a payment transaction status and a long id to OnlineOrderPaymentTransactionDaoImpl's
 * shared precompiled statement, then runs it in a Room transaction and returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OnlineOrderPaymentStatusUpdateCallable
        implements Callable {

    public final OnlineOrderPaymentTransactionDaoImpl _dao;

    public final OnlineOrderPaymentTransactionStatus status;

    public final long id;

    public OnlineOrderPaymentStatusUpdateCallable(OnlineOrderPaymentTransactionDaoImpl dao, OnlineOrderPaymentTransactionStatus status,
            long id) {
        this._dao = dao;
        this.status = status;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        final SharedSQLiteStatement updateStatement = _dao.__updateStatusStatement;
        final SupportSQLiteStatement stmt = updateStatement.acquire();

        // A null status is bound as SQL NULL. Otherwise toDbValue turns the status into its stored
        // string before binding.
        if (status == null) {
            stmt.bindNull(1);
        } else {
            String _tmp = OnlineOrderPaymentTransactionDaoImpl.toDbValue(status);
            stmt.bindString(1, _tmp);
        }

        // The id goes to parameter 2, so the statement's placeholders must be in status-then-id
        // order.
        stmt.bindLong(2, id);

        final RoomDatabase database = _dao.__db;

        database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();

            return Unit.INSTANCE;
        } finally {
            // On any failure, the missing success mark makes endTransaction roll back, and the
            // statement is still released for reuse.
            database.endTransaction();

            updateStatement.release(stmt);
        }
    }
}
