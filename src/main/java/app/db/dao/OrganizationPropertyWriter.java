/*
 * Passes one OrganizationPropertyEntity to the DAO's updateAdapter.handle inside a transaction and
 * returns kotlin.Unit, discarding any value handle returns.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationPropertyWriter implements Callable<Object> {
  public final OrganizationPropertyEntity value;

  public final OrganizationPropertyDaoImpl dao;

  public OrganizationPropertyWriter(OrganizationPropertyDaoImpl dao,
      OrganizationPropertyEntity value) {
    this.dao = dao;
    this.value = value;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase __db = this.dao.database;
    // Success is marked only after handle returns, so an exception leaves the transaction unmarked
    // and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      this.dao.updateAdapter.handle(this.value);
      __db.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
