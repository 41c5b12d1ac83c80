/*
 * Callable behind TradeObjectMemberDaoImpl.insert that writes one member link through the DAO's
 * shared insertion adapter inside a transaction and returns Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TradeObjectMemberInsertTask implements Callable<Unit> {
    public final TradeObjectMemberDaoImpl owner;
    public final EvneVexMemberEntity entity;

    public TradeObjectMemberInsertTask(TradeObjectMemberDaoImpl memberDao, EvneVexMemberEntity entity) {
        this.owner = memberDao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase readDb = this.owner.__db;
        // The finally block ends the transaction whether or not insert throws; only a normal
        // return commits it.
        readDb.beginTransaction();

        try {
            this.owner.__insertionAdapterOfTradeObjectMemberEntity.insert(this.entity);
            readDb.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            readDb.endTransaction();
        }

    }
}
