/*
 * Gives coroutine-based Room access to the single-column `replace_symbols` table: delete all rows,
 * read all rows and insert a list. Writes go through `CoroutinesRoom.execute` inside a
 * transaction, using the shared delete statement and insert adapter held as fields, while the read
 * builds and runs its own query off a transaction.
 */
package app.db.dao;

import kotlin.Unit;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ReplaceSymbolsDaoImpl implements ReplaceSymbolsDao {
    public final RoomDatabase database;
    public final ReplaceSymbolsInsertAdapter insertAdapter;
    /**
     * Shared `DELETE FROM replace_symbols` statement, run through `DeleteStatementTask`.
     */
    public final ReplaceSymbolsDeleteStatement deleteStatement;

    public ReplaceSymbolsDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ReplaceSymbolsInsertAdapter(roomDatabase);
        this.deleteStatement = new ReplaceSymbolsDeleteStatement(roomDatabase);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        RoomDatabase roomDatabase = this.database;
        DeleteStatementTask deleteStatementTask = new DeleteStatementTask(this);
        return CoroutinesRoom.execute(roomDatabase, true, deleteStatementTask, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<ReplaceSymbolsEntity>> continuation) {
        // Acquires a new query on each call, because the callable releases it in its `finally`
        // block after one run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM replace_symbols", 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        final RoomDatabase roomDatabase = this.database;

        return CoroutinesRoom.execute(roomDatabase, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor query = DBUtil.query(roomDatabase, statement, false, null);
                try {
                    int symbolIndex = CursorUtil.getColumnIndexOrThrow(query, "symbol");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL symbol is kept as a null in the entity rather than skipped, so
                        // the list has one entry per row.
                        String symbol = query.isNull(symbolIndex) ? null : query.getString(symbolIndex);
                        arrayList.add(new ReplaceSymbolsEntity(symbol));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(List<ReplaceSymbolsEntity> symbols, Continuation<? super Unit> continuation) {
        ListInsertCallable listInsertCallable = new ListInsertCallable(this, symbols);
        return CoroutinesRoom.execute(this.database, true, listInsertCallable, continuation);
    }
}
