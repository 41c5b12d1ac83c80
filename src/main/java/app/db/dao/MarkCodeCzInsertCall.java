/*
 * Inserts one MarkCodeCzEntity through the dao's insertion adapter inside its own transaction and
 * returns Unit so it can run as coroutine work.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkCodeCzInsertCall implements Callable<Unit> {
    public final MarkCodeCzDaoImpl dao;
    public final MarkCodeCzEntity entity;

    public MarkCodeCzInsertCall(MarkCodeCzDaoImpl dao, MarkCodeCzEntity markCodeCzEntity) {
        this.dao = dao;
        this.entity = markCodeCzEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If insert throws, the transaction is never marked successful, and ending it rolls
            // the insert back.
            this.dao.database.endTransaction();
        }
    }
}
