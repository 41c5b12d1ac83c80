/*
 * Inserts one CompositeGoodEntity through the dao's insert adapter inside a Room transaction and
 * returns Unit, so a Kotlin caller can use it as the body of a suspending insert.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CompositeGoodInsertCall implements Callable {
    public final CompositeGoodDaoImpl dao;
    public final CompositeGoodEntity entity;

    public CompositeGoodInsertCall(CompositeGoodDaoImpl dao, CompositeGoodEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
            // rolls the insert back.
            this.dao.insertAdapter.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
