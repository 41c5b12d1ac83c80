/*
 * Runs the dao's update adapter on one Valvotra order within a single transaction and yields Unit
 * so coroutine code can await it. The row count returned by handle is discarded, so an order with
 * no matching row still succeeds. If handle throws, setTransactionSuccessful is skipped and
 * endTransaction in finally rolls the change back.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ValvotraOrderHandleCallable implements Callable<Unit> {
    public final ValvotraOrderEntity entity;
    public final ValvotraOrderDao_Impl dao;

    public ValvotraOrderHandleCallable(ValvotraOrderDao_Impl valvotraOrderDao_Impl, ValvotraOrderEntity valvotraOrderEntity) {
        this.dao = valvotraOrderDao_Impl;
        this.entity = valvotraOrderEntity;
    }

    @Override
    public Unit call() throws Exception {
        ValvotraOrderDao_Impl valvotraOrderDao_Impl = this.dao;
        ValvotraOrderEntity valvotraOrderEntity = this.entity;
        RoomDatabase roomDatabase = valvotraOrderDao_Impl.database;
        roomDatabase.beginTransaction();
        try {
            valvotraOrderDao_Impl.updateAdapter.handle(valvotraOrderEntity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
