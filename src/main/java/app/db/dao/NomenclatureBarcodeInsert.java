/*
 * Inserts one NomenclatureBarcodeEntity through the DAO's insertion adapter inside a database
 * transaction and returns kotlin.Unit rather than a row id.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureBarcodeInsert implements Callable<Object> {
  public final NomenclatureBarcodeEntity __arg;

  public final NomenclatureBarcodeDaoImpl dao;

  public NomenclatureBarcodeInsert(NomenclatureBarcodeDaoImpl dao,
      NomenclatureBarcodeEntity __arg) {
    this.dao = dao;
    this.__arg = __arg;
  }

  @Override
  public final Object call() throws Exception {
    final RoomDatabase __db = dao.__db;
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      dao.__insertionAdapterOfNomenclatureBarcodeEntity.insert(__arg);
      __db.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }
}
