/*
 * Inserts one displacement item entity through the DAO's insertion adapter inside its own database
 * transaction, and returns Unit to satisfy Callable<Unit>.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DisplacementItemInsertTask implements Callable<Unit> {


    public final DisplacementItemEntity entity;
    public final DisplacementItemDaoImpl dao;

    public DisplacementItemInsertTask(DisplacementItemDaoImpl displacementItemDaoImpl, DisplacementItemEntity displacementItemEntity) {
        this.dao = displacementItemDaoImpl;
        this.entity = displacementItemEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfDisplacementItemEntity.insert(this.entity);
            // Marking success commits the insert when endTransaction runs; if insert throws, this
            // line is skipped and endTransaction rolls the transaction back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
