/*
 * Inserts a single workplace entity through the DAO's insertion adapter within a transaction, and
 * returns Kotlin's Unit after the insert commits.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WorkplaceInsertCallable implements Callable {
    public final WorkplaceDaoImpl dao;
    public final WorkplaceEntity workplace;

    public WorkplaceInsertCallable(WorkplaceDaoImpl dao, WorkplaceEntity workplace) {
        this.dao = dao;
        this.workplace = workplace;
    }

    @Override
    public final Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful never runs, so endTransaction in
            // finally rolls the insert back and the exception propagates.
            dao.__insertionAdapterOfWorkplaceEntity.insert(workplace);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
