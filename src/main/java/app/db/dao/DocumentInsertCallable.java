/*
 * Inserts one document entity in its own transaction and returns the new row id boxed as a Long.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.DocumentEntity;

import java.util.concurrent.Callable;

public final class DocumentInsertCallable implements Callable {
    public final DocumentDaoImpl owner;
    public final DocumentEntity entity;

    public DocumentInsertCallable(DocumentDaoImpl owner, DocumentEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    public final Object call() throws Exception {
        DocumentDaoImpl owner = this.owner;
        RoomDatabase database = owner.__db;
        database.beginTransaction();
        try {
            // insertAndReturnId yields the inserted row's id; if it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            long insertAndReturnId = owner.__insertionAdapterOfDocumentEntity.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            database.endTransaction();
        }
    }
}
