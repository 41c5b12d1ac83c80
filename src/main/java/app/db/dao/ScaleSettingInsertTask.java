/*
 * Inserts one scale setting entity through the DAO's insertion adapter inside a single transaction
 * on the DAO's database, and returns Unit for Callable<Unit>.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ScaleSettingInsertTask implements Callable<Unit> {

    public final ScaleSettingEntity entity;
    public final ScaleSettingDaoImpl dao;

    public ScaleSettingInsertTask(ScaleSettingDaoImpl dao, ScaleSettingEntity scaleSettingEntity) {
        this.dao = dao;
        this.entity = scaleSettingEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entity);
            // Committed only if insert returns normally; otherwise endTransaction in finally rolls
            // the transaction back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
