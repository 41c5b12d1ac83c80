/*
 * Binds a NomenclatureFeatureEntity into Room's insert statement for nomenclature_features.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity;

public final class NomenclatureFeatureInsertionAdapter extends EntityInsertionAdapter {
   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      // Binding order 1 to 3 follows the column list in createQuery, and a null value is bound as
      // SQL NULL rather than as a string.
      NomenclatureFeatureEntity entity = (NomenclatureFeatureEntity) item;
      statement.bindLong(1, entity.getNomenclatureId());
      statement.bindLong(2, entity.getFeatureId());
      if (entity.getValue() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getValue());
      }

   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint conflict abort the statement instead of replacing the existing
      // row.
      return "INSERT OR ABORT INTO `nomenclature_features` (`nomenclature_id`,`feature_id`,`value`) VALUES (?,?,?)";
   }

   public NomenclatureFeatureInsertionAdapter(RoomDatabase database) {
      super(database);
   }
}
