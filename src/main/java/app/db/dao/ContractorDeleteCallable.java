/*
 * Deletes one contractor row through the DAO's deletion adapter inside a Room transaction. It is a
 * Callable that yields Unit, so it can be handed to a Callable-based executor.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.ContractorEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ContractorDeleteCallable implements Callable<Unit> {

    public final ContractorEntity entity;

    public final ContractorDaoImpl dao;

    public ContractorDeleteCallable(final ContractorDaoImpl dao,
            final ContractorEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            // The transaction is marked successful only after handle returns. If handle throws,
            // endTransaction in the finally block rolls the delete back and the exception reaches
            // the caller.
            dao.deletionAdapter.handle(entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
