/*
 * Runs the DAO's shared delete-member statement after binding the id at index 1 and the label at
 * index 2. It executes inside a transaction that commits only when executeUpdateDelete returns
 * normally.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdAndLabelCallable implements Callable<Unit> {
    public DeleteByIdAndLabelCallable(TradeObjectMemberDaoImpl tradeObjectMemberDaoImpl, long id, String label) {
        this.dao = tradeObjectMemberDaoImpl;
        this.id = id;
        this.label = label;
    }

    public final TradeObjectMemberDaoImpl dao;
    public final long id;
    public final String label;

    @Override
    public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteMember.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        // A null label is bound as SQL NULL, because bindString does not accept null.
        if (label == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, label);
        }
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // Releasing after endTransaction returns the statement to the DAO so later calls can
            // reuse it.
            this.dao.__preparedStmtOfDeleteMember.release(_stmt);
        }
    }
}
