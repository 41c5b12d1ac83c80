/*
 * Writes VAT rows into the vats table. The insertion adapter binds code, value, description and
 * changed into an INSERT OR REPLACE statement. insertAll runs an InsertAllTransaction through
 * Room's suspending withTransaction. insert passes a VatInsertTask to CoroutinesRoom.execute.
 */
package app.db.dao;

import java.util.List;
import app.db.converters.DatabaseConverters;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.VatEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VatDaoImpl implements VatDao {
    public final DatabaseConverters converter = new DatabaseConverters(0);
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;

    public VatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                VatEntity entity = (VatEntity) o;
                // Placeholders are numbered from 1 in the column order of createQuery: code,
                // value, description, changed.
                statement.bindLong(1, entity.getCode());
                BigDecimal value = entity.getValue();
                // The BigDecimal is stored as text; when the conversion yields null, SQL NULL is
                // bound instead.
                String valueString = DatabaseConverters.valueToString(value);
                if (valueString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, valueString);
                }
                // Description is optional and maps to NULL when absent.
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                statement.bindLong(4, entity.getChanged());
            }

            @Override
            public final String createQuery() {
                // OR REPLACE means a row that conflicts with an existing one on a uniqueness
                // constraint replaces it instead of failing the insert.
                return "INSERT OR REPLACE INTO `vats` (`code`,`value`,`description`,`changed`) VALUES (?,?,?,?)";
            }
        };
        new VatDeleteAdapter(__db);
    }

    @Override
    public Object insertAll(List<VatEntity> entities, Continuation<? super Unit> continuation) {
        InsertAllTransaction block = new InsertAllTransaction(entities, 6, this);
        return RoomDatabaseKt.withTransaction(this.database, block, continuation);
    }

    @Override
    public Object insert(VatEntity vatEntity, Continuation<? super Unit> continuation) {
        VatInsertTask callable = new VatInsertTask(this, vatEntity);
        // Passing true makes Room run the callable inside a transaction; the continuation resumes
        // the caller once it finishes.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
