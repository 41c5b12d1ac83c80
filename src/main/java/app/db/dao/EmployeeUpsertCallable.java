/*
 * Upserts one EmployeeEntity through the DAO's upsertion adapter inside one transaction and
 * returns Unit for a coroutine-based DAO call.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.EmployeeEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EmployeeUpsertCallable implements Callable {
    public final EmployeeDaoImpl dao;
    public final EmployeeEntity entity;

    public EmployeeUpsertCallable( EmployeeDaoImpl employeeDao, EmployeeEntity employeeDto ) {
        this.dao = employeeDao;
        this.entity = employeeDto;
    }

    @Override
    public final Object call() throws Exception {
        EmployeeDaoImpl employeeDao = this.dao;
        RoomDatabase roomDatabase = employeeDao.__db;
        // Both locals read the same __db field, so begin, success and end act on one database.
        RoomDatabase roomDatabase2 = employeeDao.__db;
        roomDatabase.beginTransaction();
        try {
            // If upsert throws, setTransactionSuccessful is skipped, and endTransaction in finally
            // rolls the change back.
            employeeDao.__upsertionAdapterOfEmployeeEntity.upsert(this.entity);
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
