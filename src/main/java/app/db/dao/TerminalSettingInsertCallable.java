/*
 * Inserts one terminal setting through the DAO's insertion adapter in a transaction and returns
 * the new row's id. The database is read once into a local so the same instance begins and ends
 * the transaction.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity;

import java.util.concurrent.Callable;

public final class TerminalSettingInsertCallable implements Callable {

    public final TerminalSettingDaoImpl dao;

    public final TerminalSettingEntity entity;

    public TerminalSettingInsertCallable(TerminalSettingDaoImpl terminalSettingDaoImpl, TerminalSettingEntity terminalSettingEntity) {
        this.dao = terminalSettingDaoImpl;
        this.entity = terminalSettingEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() {
        RoomDatabase roomDatabase;
        EntityInsertionAdapter entityInsertionAdapter;
        roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            entityInsertionAdapter = this.dao.__insertionAdapterOfTerminalSettingEntity;
            // Gives the SQLite rowid. If the insert throws, the transaction ends unmarked and
            // rolls back.
            long insertAndReturnId = entityInsertionAdapter.insertAndReturnId(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
