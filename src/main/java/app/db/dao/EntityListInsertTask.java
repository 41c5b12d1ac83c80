/*
 * Inserts a list of entities through the action DAO's insertion adapter in one database
 * transaction and returns Unit, so Room can run it as a Callable.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EntityListInsertTask implements Callable<Unit> {
    public final ActionDaoImpl dao;
    public final List entities;

    public EntityListInsertTask(ActionDaoImpl actionDaoImpl, ArrayList arrayList) {
        this.dao = actionDaoImpl;
        this.entities = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        ActionDaoImpl actionDaoImpl = this.dao;
        RoomDatabase roomDatabase = actionDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the whole batch back, so none of the list is kept.
            actionDaoImpl.insertAdapter.insert(this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
