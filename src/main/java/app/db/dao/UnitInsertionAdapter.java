/*
 * Builds Room's insert-or-replace statement for units and binds a UnitEntity's four fields into
 * it, writing a null name or national-unit code as SQL NULL.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.UnitEntity;

public final class UnitInsertionAdapter extends EntityInsertionAdapter<UnitEntity> {
   @Override
   public String createQuery() {
      // OR REPLACE makes a unit that conflicts on a unique or primary key overwrite the existing
      // row instead of failing.
      return "INSERT OR REPLACE INTO `units` (`code`,`name`,`code_national_unit`,`changed`) VALUES (?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, UnitEntity entity) {
      statement.bindLong(1, (long)entity.getCode());
      if (entity.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getName());
      }

      if (entity.getCodeNationalUnit() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getCodeNationalUnit());
      }

      statement.bindLong(4, entity.getChanged());
   }

   public UnitInsertionAdapter(RoomDatabase database) {
      super(database);
   }
}
