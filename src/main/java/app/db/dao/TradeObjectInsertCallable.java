/*
 * Callable that inserts one EvneVexEntity through the owning DAO's insert adapter within a
 * transaction and yields Unit, the result a suspend function returning nothing expects.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.EvneVexEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TradeObjectInsertCallable implements Callable {
    public final TradeObjectDaoImpl dao;
    public final EvneVexEntity entity;

    public TradeObjectInsertCallable( TradeObjectDaoImpl tradeObjectDaoImpl, EvneVexEntity tradeObjectEntity ) {
        this.dao = tradeObjectDaoImpl;
        this.entity = tradeObjectEntity;
    }

    @Override
    public final Object call() throws Exception {
        TradeObjectDaoImpl tradeObjectDaoImpl = this.dao;
        RoomDatabase roomDatabase = tradeObjectDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, and the finally block's
            // endTransaction rolls the insert back before the exception propagates.
            tradeObjectDaoImpl.insertAdapter.insert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
