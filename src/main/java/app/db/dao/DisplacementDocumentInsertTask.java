/*
 * Inserts one displacement document entity through the DAO's insertion adapter inside a database
 * transaction and returns the generated row id; being a Callable, the task runs on whatever thread
 * the caller picks.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DisplacementDocumentInsertTask implements Callable<Long> {
    public final DisplacementDocumentEntity entity;
    public final DisplacementDocumentDaoImpl dao;

    public DisplacementDocumentInsertTask(DisplacementDocumentDaoImpl displacementDocumentDaoImpl, DisplacementDocumentEntity displacementDocumentEntity) {
        this.dao = displacementDocumentDaoImpl;
        this.entity = displacementDocumentEntity;
    }

    @Override
    public Long call() throws Exception {
        // The transaction is marked successful only after the insert returns, so an exception
        // skips that step and endTransaction in the finally block rolls the insert back.
        this.dao.__db.beginTransaction();
        try {
            long insertAndReturnId = this.dao.__insertionAdapterOfDisplacementDocumentEntity.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
