/*
 * Supplies a single-parameter DELETE for the `employees` table that binds only the entity's id. A
 * delete therefore matches by primary key alone, whatever the other fields hold.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.EmployeeEntity;

public final class EmployeeDeleteAdapter extends EntityDeletionOrUpdateAdapter<EmployeeEntity> {
  public EmployeeDeleteAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `employees` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final EmployeeEntity entity) {
    statement.bindLong(1, entity.getId());
  }
}
