/*
 * Builds Room's delete statement for units, keyed only by the entity's code; the name and other
 * fields play no part in which row is removed.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.UnitEntity;

public final class UnitDeletionAdapter extends EntityDeletionOrUpdateAdapter<UnitEntity> {
   @Override
   public String createQuery() {
      return "DELETE FROM `units` WHERE `code` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, UnitEntity entity) {
      statement.bindLong(1, (long)entity.getCode());
   }

   public UnitDeletionAdapter(RoomDatabase database) {
      super(database);
   }
}
