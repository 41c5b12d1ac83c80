/*
 * Inserts one organization through the DAO's insertion adapter inside a transaction and returns
 * Kotlin's Unit; endTransaction in finally rolls the insert back if the adapter throws, since the
 * transaction is then never marked successful.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class OrganizationInserter implements Callable {
    public final OrganizationDaoImpl dao;
    public final OrganizationEntity entity;

    public OrganizationInserter(OrganizationDaoImpl receiver, OrganizationEntity entity) {
        this.dao = receiver;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
