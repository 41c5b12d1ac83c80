/*
 * Upserts a list through the dao's upsert adapter in a single transaction and returns Unit for
 * coroutine use.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertDisplacementDocumentsCall implements Callable<Unit> {
    public final FeatureDaoImpl dao;
    public final List documents;

    public UpsertDisplacementDocumentsCall(FeatureDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.documents = list;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        // Both locals hold the same dao.database, so begin, success and end all apply to one
        // transaction. If upsert throws, no row of the list is kept.
        RoomDatabase roomDatabase2 = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            this.dao.upsertAdapter.upsert(this.documents);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
