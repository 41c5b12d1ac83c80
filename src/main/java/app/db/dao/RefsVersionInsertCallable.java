/*
 * Inserts one refs version entity through the DAO's insertion adapter inside a Room transaction
 * and returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.RefsVersionEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class RefsVersionInsertCallable implements Callable<Unit> {

    public final RefsVersionEntity entity;

    public final RefsVersionDaoImpl dao;

    public RefsVersionInsertCallable(RefsVersionDaoImpl dao,
            RefsVersionEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call()
            throws Exception {
        RefsVersionDaoImpl refsVersionDaoImpl = this.dao;
        RoomDatabase roomDatabase = refsVersionDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            // Only a normal return from insert reaches setTransactionSuccessful. On an exception,
            // endTransaction rolls the insert back and the exception propagates to the caller.
            refsVersionDaoImpl.__insertionAdapterOfRefsVersionEntity.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
