/*
 * Writes one DisplacementDocumentEntity through the DAO's update adapter inside a single
 * transaction and returns Unit so it can serve a Kotlin coroutine call.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DisplacementDocumentDeleteCallable implements Callable {
    public final DisplacementDocumentDaoImpl dao;
    public final DisplacementDocumentEntity entity;

    public DisplacementDocumentDeleteCallable( DisplacementDocumentDaoImpl displacementDocumentDaoImpl, DisplacementDocumentEntity displacementDocumentEntity ) {
        this.dao = displacementDocumentDaoImpl;
        this.entity = displacementDocumentEntity;
    }

    /**
     * setTransactionSuccessful is reached only if handle returns, so an exception rolls the write
     * back, and endTransaction in finally closes the transaction on both paths.
     */
    @Override
    public final Object call() throws Exception {
        DisplacementDocumentDaoImpl displacementDocumentDaoImpl = this.dao;
        RoomDatabase roomDatabase = displacementDocumentDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            // Runs the statement defined by the DAO's update adapter for this entity; the SQL
            // itself lives in DisplacementDocumentDaoImpl.
            displacementDocumentDaoImpl.__updateAdapterOfDisplacementDocumentEntity.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
