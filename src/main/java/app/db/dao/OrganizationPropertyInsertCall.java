/*
 * Inserts one organization property entity through the DAO's insertion adapter inside a
 * transaction and returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OrganizationPropertyInsertCall implements Callable<Unit> {
    public final OrganizationPropertyDaoImpl dao;

    public final OrganizationPropertyEntity entity;

    public OrganizationPropertyInsertCall(OrganizationPropertyDaoImpl dao,
            OrganizationPropertyEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            dao.__insertionAdapterOfOrganizationPropertyEntity.insert(entity);
            // Marking success before endTransaction commits the insert; if insert throws, this
            // line is skipped and the transaction rolls back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
