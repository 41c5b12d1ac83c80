/*
 * Inserts one user through the DAO's insertion adapter in a Room transaction and returns Unit as
 * the Callable's result.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.UserEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UserInsertCallable implements Callable<Unit> {

    public final UserEntity userEntity;

    public final UserDaoImpl dao;

    public UserInsertCallable(UserDaoImpl userDaoImpl,
            UserEntity userEntity) {
        this.dao = userDaoImpl;
        this.userEntity = userEntity;
    }

    @Override
    public final Unit call()
            throws Exception {
        UserDaoImpl userDaoImpl = this.dao;
        RoomDatabase roomDatabase = userDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // A failed insert skips setTransactionSuccessful, so endTransaction in finally rolls
            // it back before the exception leaves call.
            userDaoImpl.insertionAdapter.insert(this.userEntity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
