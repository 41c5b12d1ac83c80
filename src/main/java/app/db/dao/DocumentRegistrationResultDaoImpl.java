/*
 * Inserts a document registration result as a suspending Room call. insert hands
 * CoroutinesRoom.execute a Callable that writes the entity through the insert adapter inside a
 * transaction. The adapter and this DAO share the one converter instance created with the DAO.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class DocumentRegistrationResultDaoImpl implements DocumentRegistrationResultDao {

    public final RoomDatabase database;

    public final DocumentRegistrationResultInsertAdapter insertAdapter;

    public final DatabaseConverters converter = new DatabaseConverters(0);

    public DocumentRegistrationResultDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        // The converter field initializer has already run when the constructor body starts, so the
        // adapter receives this DAO's converter and not null.
        this.insertAdapter = new DocumentRegistrationResultInsertAdapter(database, this.converter);
        new DocumentRegistrationResultDeleteAllQuery(database);
        new DocumentRegistrationResultDeleteByDocumentQuery(database);
    }

    @Override
    public Object insert(final DocumentRegistrationResultEntity entity,
            final Continuation<? super Unit> continuation) {
        // The true argument runs the Callable as a transaction. The returned Object is either the
        // result or the coroutine suspension marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
