/*
 * Inserts one nomenclature entity through the DAO's insertion adapter inside a transaction on the
 * DAO's database, returning Unit for coroutine callers.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.EvneVexNomenclatureEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Коллбэк для добавления номенклатуры торгового объекта в рамках транзакции.
 * */
public final class NomenclatureInsertCallable implements Callable {

    public final TradeObjectNomenclatureDaoImpl dao;
    public final EvneVexNomenclatureEntity entity;

    public NomenclatureInsertCallable(
            TradeObjectNomenclatureDaoImpl dao, EvneVexNomenclatureEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase dbEntity = dao.__db;
        dbEntity.beginTransaction();
        try {
            dao.__insertAdapterOfTradeObjectNomenclatureEntity.insert(entity);
            // Reached only if insert returns normally; if it throws, endTransaction in finally
            // ends the transaction without this mark, so the insert rolls back.
            dbEntity.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dbEntity.endTransaction();
        }

    }

}
