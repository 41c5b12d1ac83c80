/*
 * Inserts one VAT entity through the DAO's insert adapter within a transaction and returns
 * Kotlin's Unit, so callers expecting a Unit-typed Callable get a value.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.VatEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VatInsertTask implements Callable<Unit> {
    public final VatEntity entity;
    public final VatDaoImpl dao;

    public VatInsertTask(VatDaoImpl vatDaoImpl, VatEntity vatEntity) {
        this.dao = vatDaoImpl;
        this.entity = vatEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            // Reached only if the insert succeeds; otherwise endTransaction rolls the insert back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
