/*
 * Implements JointGroupDao on a RoomDatabase. Reads run through a cancellable, non-transactional
 * execute and writes through Room's transactional execute. The replace delegates to the
 * interface's default logic. The constructor builds the insertion adapter and the shared delete
 * statement once, bound to the same database, and keeps them as public fields.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.JointGroupEntity;


import java.util.List;

/**
 * Room DAO whose suspend methods hand a Callable to CoroutinesRoom; the replace runs two of them
 * in withTransaction.
 */
public final class JointGroupDaoImpl implements JointGroupDao {
    public final RoomDatabase __db;
    public final JointGroupInsertionAdapter __insertAdapter;
    public final JointGroupDeleteStatement deleteStatement;

    public JointGroupDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertAdapter = new JointGroupInsertionAdapter(db);
        this.deleteStatement = new JointGroupDeleteStatement(db);
    }

    @Override
    public Object getByOrganizationId(String organizationId, Continuation<? super List<JointGroupEntity>> continuation) {
        // The query comes from Room's pool and is sized for one bound argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM joint_groups WHERE organization_id = ?", 1);
        query.bindString(1, organizationId);
        // The cancellation signal lets Room abort the running query if the calling coroutine is
        // cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new JointGroupQueryCallable(this, query), continuation);
    }

    @Override
    public Object insertAll(List<JointGroupEntity> groups, Continuation<? super Unit> continuation) {
        // Passing true marks this as a write, so Room runs it on its transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new InsertListCall(this, groups), continuation);
    }

    @Override
    public Object deleteByOrganizationId(String organizationId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new JointGroupDeleteByKeyCallable(this, organizationId), continuation);
    }

    @Override
    public Object replaceByOrganizationId(String organizationId, List<JointGroupEntity> groups, Continuation<? super Unit> continuation) {
        // The lambda receives the transaction's continuation and passes it to the default
        // implementation. The DAO calls made there therefore join this one transaction, and an
        // exception rolls back all of their writes.
        return RoomDatabaseKt.withTransaction(this.__db, (kotlin.jvm.functions.Function1) c -> JointGroupDao.DefaultImpls.replaceByOrganizationId(this, organizationId, groups, (Continuation) c), continuation);
    }
}
