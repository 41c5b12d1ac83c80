/*
 * Deletes the rows matching one organization id through the DAO's shared prepared statement,
 * inside a database transaction. It returns Kotlin's Unit so that coroutine helpers can run it.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByOrgIdCallable implements Callable<Unit> {
  public final LoyaltyDaoImpl dao;
  public final String orgId;

  public DeleteByOrgIdCallable(final LoyaltyDaoImpl dao, final String orgId) {
    this.dao = dao;
    this.orgId = orgId;
  }

  @Override
  public final Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteLoyaltyByOrganization.acquire();
    if (orgId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orgId);
    }
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // The statement is handed back only after the transaction has ended, whether the delete
      // committed or threw.
      dao.__db.endTransaction();
      dao.__preparedStmtOfDeleteLoyaltyByOrganization.release(_stmt);
    }
  }
}
