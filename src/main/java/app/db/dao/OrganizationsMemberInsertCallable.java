/*
 * Inserts one organization member through the DAO's insertion adapter inside a Room transaction
 * and returns the new row id as a Long.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity;

import java.util.concurrent.Callable;

public final class OrganizationsMemberInsertCallable implements Callable<Long> {

    public final OrganizationsMemberEntity entity;

    public final OrganizationsMemberDaoImpl dao;

    public OrganizationsMemberInsertCallable(OrganizationsMemberDaoImpl dao,
            OrganizationsMemberEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Long call()
            throws Exception {
        OrganizationsMemberDaoImpl organizationsMemberDaoImpl = this.dao;
        RoomDatabase roomDatabase = organizationsMemberDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The id is boxed only after the transaction is marked successful. A failed insert
            // rolls back and the exception propagates instead of an id being returned.
            long insertedId = organizationsMemberDaoImpl.insertionAdapter.insertAndReturnId(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertedId);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
