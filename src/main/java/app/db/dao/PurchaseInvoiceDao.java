package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.AccountingPurchaseInvoicesDateFilterContinuation;
import app.repository.AccountingPurchaseInvoicesFilterContinuation;
import app.repository.SyncPurchaseInvoicesContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@Dao
public interface PurchaseInvoiceDao {
  /**
   * dateFrom is bound as a long while dateTo is bound as a String. Both bounds of BETWEEN are
   * inclusive, and the newest documents come first.
   */
  @Query("SELECT * FROM purchase_invoices WHERE trade_object_id = :evneVexId AND document_date BETWEEN :dateFrom AND :dateTo ORDER BY document_date DESC")
  @Nullable
  Object getByDateRange(long evneVexId, long dateFrom, @NotNull
      String dateTo, @NotNull AccountingPurchaseInvoicesDateFilterContinuation $completion);

  @Query("SELECT * FROM purchase_invoices WHERE id = :id")
  @Nullable
  Object getById(long id, @NotNull Continuation<? super PurchaseInvoiceEntity> $completion);

  /**
   * Inserting a row whose key already exists replaces the stored row instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Nullable
  Object insert(@NotNull PurchaseInvoiceEntity invoice, @NotNull ContinuationImpl $completion);

  @Update
  @Nullable
  Object update(@NotNull PurchaseInvoiceEntity invoice, @NotNull Continuation<? super Unit> $completion);

  @Query("DELETE FROM purchase_invoices WHERE id = :id")
  @Nullable
  Object deleteById(long id, @NotNull Continuation<? super Unit> $completion);

  /**
   * The search text is wrapped in % on both sides, so any substring of document_number matches. A
   * % or _ in the text acts as a wildcard, and an empty text matches every number in the date
   * range.
   */
  @Query("SELECT * FROM purchase_invoices WHERE trade_object_id = :evneVexId AND document_number LIKE '%' || :query || '%' AND document_date BETWEEN :dateFrom AND :dateTo ORDER BY document_date DESC")
  @Nullable
  Object searchByNumber(@NotNull String query, long evneVexId, long dateFrom,
      @NotNull String dateTo, @NotNull AccountingPurchaseInvoicesFilterContinuation $completion);

  /**
   * Removes every invoice flagged as sent, across all trade objects.
   */
  @Query("DELETE FROM purchase_invoices WHERE is_sent = 1")
  @Nullable
  Object deleteSent(@NotNull SyncPurchaseInvoicesContinuation $completion);
}
