/*
 * Updates one terminal shift entity through the DAO's update adapter inside a database
 * transaction, and returns Kotlin's Unit once it commits.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity;

import java.util.concurrent.Callable;

public final class TerminalShiftUpdateCallable implements Callable {
    public final TerminalShiftDaoImpl dao;
    public final TerminalShiftEntity entity;

    public TerminalShiftUpdateCallable(TerminalShiftDaoImpl terminalShiftDaoImpl, TerminalShiftEntity terminalShiftEntity) {
        this.dao = terminalShiftDaoImpl;
        this.entity = terminalShiftEntity;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase;
        roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // The affected-row count that handle returns is discarded, so updating a row that does
            // not exist still commits without an error.
            this.dao.updateAdapter.handle(this.entity);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
