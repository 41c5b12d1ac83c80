/*
 * Callable that raises one `calretec` row's usage count by running the DAO's shared update
 * statement inside a transaction, returning Kotlin's Unit so it can back a suspend DAO call.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NomenclatureUsageUpdateTask implements Callable {
    public final NomenclatureDaoImpl dao;
    public final long id;

    public NomenclatureUsageUpdateTask(NomenclatureDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        NomenclatureDaoImpl nomenclatureDaoImpl = this.dao;
        SharedSQLiteStatement usageUpdateStatement = nomenclatureDaoImpl.updateUsageStatement;
        SupportSQLiteStatement acquire = usageUpdateStatement.acquire();
        acquire.bindLong(1, this.id);
        RoomDatabase roomDatabase = nomenclatureDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            usageUpdateStatement.release(acquire);
        }
    }
}
