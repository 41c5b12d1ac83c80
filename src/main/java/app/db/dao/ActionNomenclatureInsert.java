/*
 * Inserts one action nomenclature entity through the DAO's insertion adapter inside a database
 * transaction, and returns Kotlin's Unit once it commits.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity;

import java.util.concurrent.Callable;

public final class ActionNomenclatureInsert implements Callable {
    public final ActionNomenclatureDao_Impl dao;
    public final ActionNomenclatureEntity entity;

    public ActionNomenclatureInsert(ActionNomenclatureDao_Impl actionNomenclatureDaoImpl, ActionNomenclatureEntity actionNomenclatureEntity) {
        this.dao = actionNomenclatureDaoImpl;
        this.entity = actionNomenclatureEntity;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase;
        roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
