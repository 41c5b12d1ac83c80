/*
 * Passes one MarkCodeCzEntity to the dao's deletionOrUpdateAdapter inside a transaction and
 * returns Unit once it commits.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity;

import java.util.concurrent.Callable;

public final class SaveMarkCodeCzCall implements Callable {
    public final MarkCodeCzEntity entity;

    public final MarkCodeCzDaoImpl dao;

    public SaveMarkCodeCzCall(MarkCodeCzDaoImpl dao, MarkCodeCzEntity markCodeCzEntity) {
        this.dao = dao;
        this.entity = markCodeCzEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // This callable works through the dao's database field for the whole transaction.
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // A failure here skips setTransactionSuccessful, so endTransaction rolls back whatever
            // the adapter changed.
            this.dao.deletionOrUpdateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
