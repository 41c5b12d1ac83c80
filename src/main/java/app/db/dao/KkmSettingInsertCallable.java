/*
 * Inserts one KkmSettingEntity through KkmSettingDaoImpl's Room insert adapter inside a
 * transaction and returns Kotlin's Unit. No statement is acquired, so only the transaction needs
 * closing.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class KkmSettingInsertCallable
        implements Callable {

    public final KkmSettingDaoImpl _dao;

    public final KkmSettingEntity _entity;

    public KkmSettingInsertCallable(KkmSettingDaoImpl dao, KkmSettingEntity entity) {
        this._dao = dao;
        this._entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        final RoomDatabase database = _dao.__db;

        database.beginTransaction();

        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            _dao.__insertAdapterOfKkmSettingEntity.insert(_entity);
            database.setTransactionSuccessful();

            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
