/*
 * Callable that inserts one receipt container through the DAO's insertion adapter inside a
 * transaction and returns the id that adapter reports, boxed as Long.
 */
package app.db.dao;

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import java.util.concurrent.Callable;

public final class ReceiptContainerInsertTask implements Callable<Object> {
  public final ReceiptContainerEntity entity;

  public final ReceiptDaoImpl dao;

  public ReceiptContainerInsertTask(ReceiptDaoImpl dao, ReceiptContainerEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    Object result;
    this.dao.__db.beginTransaction();

    try {
      // The transaction commits only if insertAndReturnId returns normally; an exception skips
      // setTransactionSuccessful and rolls back.
      long insertedId = this.dao.__insertionAdapterOfReceiptContainerEntity.insertAndReturnId(this.entity);
      this.dao.__db.setTransactionSuccessful();
      result = insertedId;
    } finally {
      this.dao.__db.endTransaction();
    }

    return result;
  }
}
