/*
 * Applies the KKM setting DAO's update adapter to the stored entity inside one database
 * transaction and returns Kotlin's Unit as its result.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the DAO's update adapter on one entity inside a transaction.
 */
public final class KkmSettingUpdateCallable implements Callable {
    public final KkmSettingEntity entity;
    public final KkmSettingDaoImpl dao;

    public KkmSettingUpdateCallable(KkmSettingDaoImpl kkmSettingDaoImpl, KkmSettingEntity kkmSettingEntity) {
        this.dao = kkmSettingDaoImpl;
        this.entity = kkmSettingEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfKkmSettingEntity.handle(this.entity);
            // Marking success before endTransaction is what commits the update; if handle throws,
            // this is skipped and the transaction rolls back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
