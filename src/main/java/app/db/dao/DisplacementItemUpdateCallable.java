/*
 * Updates one displacement item through the DAO's update adapter inside an explicit database
 * transaction and returns Kotlin's Unit, so it fits callers that expect a Callable.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DisplacementItemUpdateCallable implements Callable<Unit> {
    public final DisplacementItemDaoImpl dao;

    public final DisplacementItemEntity item;

    public DisplacementItemUpdateCallable(DisplacementItemDaoImpl displacementItemDaoImpl, DisplacementItemEntity displacementItemEntity) {
        this.dao = displacementItemDaoImpl;
        this.item = displacementItemEntity;
    }

    @Override
    public final Unit call() throws Exception {
        DisplacementItemDaoImpl daoC = this.dao;
        RoomDatabase roomDatabase = daoC.__db;
        roomDatabase.beginTransaction();
        try {
            daoC.__updateAdapterOfDisplacementItemEntity.handle(this.item);
            // Success is marked before endTransaction so the update commits; if handle throws, the
            // finally block ends the transaction unmarked and it rolls back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
