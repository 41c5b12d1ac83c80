/*
 * Hands one TerminalSettingEntity to the dao's update adapter within a transaction and returns
 * Unit after a successful commit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity;

import java.util.concurrent.Callable;

public final class SaveTerminalSettingCall implements Callable {
    public final TerminalSettingEntity setting;

    public final TerminalSettingDaoImpl dao;

    public SaveTerminalSettingCall(TerminalSettingDaoImpl dao, TerminalSettingEntity terminalSettingEntity) {
        this.dao = dao;
        this.setting = terminalSettingEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            // If handling throws, the transaction is never marked successful and endTransaction
            // discards the change.
            this.dao.__updateAdapterOfTerminalSettingEntity.handle(this.setting);
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
