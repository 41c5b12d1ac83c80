/*
 * Runs the FeatureDaoImpl's shared deleteByOrganizationStatement, with one string key bound at
 * position 1, inside a transaction, and returns Unit.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FeatureDeleteByOrganizationCallable implements Callable<Unit> {
  public final FeatureDaoImpl dao;
  public final String key;

  public FeatureDeleteByOrganizationCallable(FeatureDaoImpl dao, String key) {
    this.dao = dao;
    this.key = key;
  }

  @NonNull
  @Override
  public final Unit call() throws Exception {
    final SupportSQLiteStatement _stmtOfDeleteByOrganizationOrThrow = dao.deleteByOrganizationStatement.acquire();
    int _argIndex = 1;
    // A null key is bound as SQL NULL rather than as text.
    if (key == null) {
      _stmtOfDeleteByOrganizationOrThrow.bindNull(_argIndex);
    } else {
      _stmtOfDeleteByOrganizationOrThrow.bindString(_argIndex, key);
    }
    dao.database.beginTransaction();
    try {
      _stmtOfDeleteByOrganizationOrThrow.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // The transaction is ended before the statement is released, and both steps happen even if
      // the delete throws.
      dao.database.endTransaction();
      dao.deleteByOrganizationStatement.release(_stmtOfDeleteByOrganizationOrThrow);
    }
  }
}
