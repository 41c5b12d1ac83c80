/*
 * Implements the action_nomenclature DAO on a Room database, turning each suspend call into a
 * Callable that is handed this instance and run through CoroutinesRoom.execute. The constructor
 * builds the insertion adapter, which holds the upsert SQL and binds entity fields to its six
 * placeholders. The database and the adapter sit in public fields, and each Callable below
 * receives this DAO. Bulk add and replace-by-ids delegate to the interface's DefaultImpls, and the
 * replace is wrapped so its work shares one transaction.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.enums.ActionType;
import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity;

import java.util.List;


/**
 * Room DAO for action_nomenclature rows; all writes and reads run through CoroutinesRoom, the
 * replace through withTransaction.
 */
public final class ActionNomenclatureDao_Impl implements ActionNomenclatureDao {
  /**
   * Public, like insertionAdapter, because this DAO is handed to the helper Callables below rather
   * than kept private to it.
   */
  public final RoomDatabase database;
  public final EntityInsertionAdapter<ActionNomenclatureEntity> insertionAdapter;

  public ActionNomenclatureDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ActionNomenclatureEntity>(database) {
      @Override
      public String createQuery() {
        // On a primary-key or unique conflict, SQLite's OR REPLACE deletes the old row and inserts
        // the new one instead of failing. The placeholders are bound 1 to 6 in the column order
        // listed.
        return "INSERT OR REPLACE INTO `action_nomenclature` (`action_id`,`nomenclature_id`,`type`,`value`,`groupId`,`priority`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ActionNomenclatureEntity entity) {
        // Both ids are primitive longs and are bound without a null check, at positions 1 and 2.
        statement.bindLong(1, entity.getActionId());
        statement.bindLong(2, entity.getNomenclatureId());
        // A null type is stored as SQL NULL. Any other value is stored as the name string from
        // __ActionType_enumToString, so N_PLUS_M becomes "N_PLUS_M".
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          final ActionType _tmp;
          _tmp = entity.getType();
          final String _tmp_1;
          _tmp_1 = __ActionType_enumToString(_tmp);
          statement.bindString(3, _tmp_1);
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
        // groupId and priority are boxed and nullable: null goes to bindNull, and any other value
        // is unboxed and bound as a long.
        if (entity.getGroupId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGroupId());
        }
        if (entity.getPriority() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPriority());
        }
      }
    };
    // the delete-all statement is created but not kept
    new ActionNomenclatureDeleteAll(database);
  }

  @Override
  public Object addReplaceActionNomenclature(final ActionNomenclatureEntity entity,
      final Continuation<? super Unit> continuation) {
    // true makes CoroutinesRoom run the insert Callable inside a transaction. The Object returned
    // is either the result or Kotlin's suspension marker.
    return CoroutinesRoom.execute(database, true, new ActionNomenclatureInsert(this, entity),
        continuation);
  }

  @Override
  public Object deleteByActionIds(final List<Long> actionIds,
      final Continuation<? super Unit> continuation) {
    // The id list is passed unchanged to the delete Callable, which runs inside a transaction like
    // the insert.
    return CoroutinesRoom.execute(database, true, new ActionNomenclatureDeleteCallable(this, actionIds), continuation);
  }

  @Override
  public Object addReplaceAllActionCalretec(final List<ActionNomenclatureEntity> calretec,
      final Continuation<? super Unit> continuation) {
    // The body lives in the interface's DefaultImpls, which is called with this DAO as its
    // receiver.
    return ActionNomenclatureDao.DefaultImpls.addReplaceAllActionCalretec(ActionNomenclatureDao_Impl.this, calretec, continuation);
  }

  @Override
  public Object replaceByActionIds(final List<Long> ids, final List<ActionNomenclatureEntity> calretec,
      final Continuation<? super Unit> continuation) {
    // withTransaction runs the DefaultImpls body inside one transaction, so all database work it
    // does commits together or rolls back together. The lambda's continuation c belongs to that
    // transaction and is passed on.
    return RoomDatabaseKt.withTransaction(database, (kotlin.jvm.functions.Function1) c -> ActionNomenclatureDao.DefaultImpls.replaceByActionIds(ActionNomenclatureDao_Impl.this, ids, calretec, (Continuation) c), continuation);
  }

  @Override
  public Object findByActionId(final long actionId,
      final Continuation<? super List<ActionNomenclatureEntity>> continuation) {
    final String _sql = "SELECT * FROM action_nomenclature WHERE action_id = ?";
    // Takes a query with one argument slot. Arguments are 1-based, so actionId goes into slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, actionId);
    // The cancellation signal lets cancelling the coroutine abort the running read. false means
    // the read runs outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ActionNomenclatureQuery(ActionNomenclatureDao_Impl.this, _statement), continuation);
  }

  /**
   * Maps the three handled ActionType constants to their names, and null to null. Any other
   * constant throws IllegalArgumentException, so an enum constant without a case here makes bind
   * fail for any entity that uses it.
   */
  private String __ActionType_enumToString(final ActionType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case DISCOUNT:
        return "DISCOUNT";
      case N_PLUS_M:
        return "N_PLUS_M";
      case COMBINED:
        return "COMBINED";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
