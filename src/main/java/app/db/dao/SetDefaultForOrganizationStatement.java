/*
 * Reusable Room statement that, within one organization, sets is_default to 1 on the row whose id
 * equals the first argument and to 0 on every other row of that organization.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetDefaultForOrganizationStatement extends SharedSQLiteStatement {
   @Override
   public String createQuery() {
      return "UPDATE terminal_settings SET is_default = (id == ?) \n         WHERE organization_id = ?";
   }

   public SetDefaultForOrganizationStatement(RoomDatabase database) {
      super(database);
   }
}
