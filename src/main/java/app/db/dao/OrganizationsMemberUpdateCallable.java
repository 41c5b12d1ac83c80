/*
 * Applies OrganizationsMemberDaoImpl's Room update adapter to one OrganizationsMemberEntity inside
 * a transaction and returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OrganizationsMemberUpdateCallable
        implements Callable {

    public final OrganizationsMemberDaoImpl _dao;

    public final OrganizationsMemberEntity _entity;

    public OrganizationsMemberUpdateCallable(OrganizationsMemberDaoImpl dao,
            OrganizationsMemberEntity entity) {
        this._dao = dao;
        this._entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        final RoomDatabase database = _dao.database;

        database.beginTransaction();

        try {
            // handle matches the stored row by the entity's primary key. The number of rows
            // updated is discarded, so an entity with no matching row passes silently.
            _dao.updateAdapter.handle(_entity);
            database.setTransactionSuccessful();

            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
