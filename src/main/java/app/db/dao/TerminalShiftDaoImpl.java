/*
 * Stores and looks up card-terminal shifts in the terminal_shift table through Room. The
 * constructor builds an insert adapter and an update adapter that bind an entity's fields into
 * SQL, storing the card terminal provider as JSON text. Each public method hands its work to a
 * Callable run by CoroutinesRoom.execute, so the caller suspends until the database work finishes.
 * Writes run in a transaction, and the two lookups bind the organization id and the provider's
 * JSON into a single-row query.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.db.converters.DatabaseConverters;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider;
import com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Each helper callable is given this instance and takes what it needs from it.
 */
public final class TerminalShiftDaoImpl implements TerminalShiftDao {
   public final RoomDatabase database;
   public final DatabaseConverters converter;
   public final EntityInsertionAdapter<TerminalShiftEntity> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<TerminalShiftEntity> updateAdapter;

   public TerminalShiftDaoImpl(RoomDatabase db) {
      this.database = db;
      this.converter = new DatabaseConverters(2);
      // Insert adapter: binds the seven columns in the order of the column list in its SQL.
      this.insertionAdapter = new EntityInsertionAdapter<TerminalShiftEntity>(db) {
         @Override
         public String createQuery() {
            // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted without
            // an explicit id; with OR REPLACE, any other id replaces the row that already holds
            // it.
            return "INSERT OR REPLACE INTO `terminal_shift` (`id`,`organization_id`,`card_terminal_provider`,`shift_number`,`open_time`,`close_time`,`active`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TerminalShiftEntity entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getOrganizationId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getOrganizationId());
            }

            // The provider is stored as its JSON text, and the lookups below match on that same
            // text, so a provider finds its shifts only if it serializes to identical JSON each
            // time.
            String providerJson = ExtensionsKt.toJson(entity.getCardTerminalProvider());
            if (providerJson == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, providerJson);
            }

            statement.bindLong(4, (long) entity.getShiftNumber());
            statement.bindLong(5, entity.getOpenTime());
            if (entity.getCloseTime() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getCloseTime());
            }

            // Active is stored as 1 or 0, which is what findActiveShift's active = 1 test relies
            // on.
            statement.bindLong(7, entity.getActive() ? 1L : 0L);
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<TerminalShiftEntity>(db) {
         @Override
         public String createQuery() {
            // The id appears both in SET and in WHERE, and the entity's id fills both, so an
            // update never moves a row to a new id.
            return "UPDATE OR ABORT `terminal_shift` SET `id` = ?,`organization_id` = ?,`card_terminal_provider` = ?,`shift_number` = ?,`open_time` = ?,`close_time` = ?,`active` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TerminalShiftEntity entity) {
            statement.bindLong(1, entity.getId());
            if (entity.getOrganizationId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getOrganizationId());
            }

            String providerJson = ExtensionsKt.toJson(entity.getCardTerminalProvider());
            if (providerJson == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, providerJson);
            }

            statement.bindLong(4, (long) entity.getShiftNumber());
            statement.bindLong(5, entity.getOpenTime());
            if (entity.getCloseTime() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getCloseTime());
            }

            statement.bindLong(7, entity.getActive() ? 1L : 0L);
            // Binds the id again for the WHERE clause; without it parameter 8 would be left
            // unbound.
            statement.bindLong(8, entity.getId());
         }
      };
   }

   @Override
   public Object insertShift(final TerminalShiftEntity shift, Continuation<? super Long> $completion) {
      // The true flag runs the insert inside a transaction; the continuation receives the Long
      // that the helper callable produces.
      return CoroutinesRoom.execute(this.database, true, new TerminalShiftInsert(this, shift), $completion);
   }

   @Override
   public Object findLatestShift(
      String organizationId, final CardTerminalProvider tsd, Continuation<? super TerminalShiftEntity> $completion
   ) {
      // Orders by open_time newest first and keeps one row, so the latest-opened shift for the
      // organization and provider pair wins.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n        SELECT * FROM terminal_shift \n        WHERE organization_id = ? AND card_terminal_provider = ?\n        ORDER BY open_time DESC\n        LIMIT 1\n    ",
         2
      );
      // A null organization id is bound as NULL, and organization_id = NULL is never true in SQL,
      // so the query then matches no row.
      if (organizationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, organizationId);
      }

      String _tmp = ExtensionsKt.toJson(tsd);
      if (_tmp == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, _tmp);
      }

      // false runs this read outside a transaction; the cancellation signal lets the query be
      // cancelled together with the calling coroutine.
      return CoroutinesRoom.execute(
         this.database, false, DBUtil.createCancellationSignal(), new TerminalShiftQueryCall(this, _statement), $completion
      );
   }

   @Override
   public Object updateShift(final TerminalShiftEntity shift, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new TerminalShiftUpdateCallable(this, shift), $completion);
   }

   @Override
   public Object findActiveShift(String organizationId, final CardTerminalProvider provider, Continuation<? super TerminalShiftEntity> $completion) {
      // Filters on active = 1 with LIMIT 1 and no ORDER BY, so if more than one shift for the pair
      // is active, the query does not fix which one is returned.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
         "\n        SELECT * FROM terminal_shift \n        WHERE organization_id = ? AND card_terminal_provider = ? AND active = 1\n        LIMIT 1\n    ",
         2
      );
      if (organizationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, organizationId);
      }

      // The provider's JSON must equal the stored text exactly, as written by the adapters' toJson
      // call.
      String providerJson = ExtensionsKt.toJson(provider);
      if (providerJson == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, providerJson);
      }

      return CoroutinesRoom.execute(
         this.database, false, DBUtil.createCancellationSignal(), new TerminalShiftQueryCallable(this, _statement), $completion
      );
   }
}
