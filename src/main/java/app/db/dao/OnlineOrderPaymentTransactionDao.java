package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus;
import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface OnlineOrderPaymentTransactionDao {
  @Query("SELECT * FROM online_order_payment_transactions WHERE qrId = :qrId")
  @Nullable
  Object getByQrId(@NotNull String qrId, @NotNull kotlin.coroutines.Continuation<? super OnlineOrderPaymentTransactionEntity> p1);

  /**
   * An empty statuses array produces IN (), which matches no rows.
   */
  @Query("SELECT * FROM online_order_payment_transactions WHERE onlineOrderId = :onlineOrderId AND status IN (:statuses)")
  @Nullable
  Object getByOnlineOrderIdAndStatuses(long onlineOrderId, @NotNull OnlineOrderPaymentTransactionStatus[] statuses,
      @NotNull kotlin.coroutines.Continuation<? super List<OnlineOrderPaymentTransactionEntity>> p2);

  /**
   * onConflict 1 is REPLACE, so a duplicate key overwrites the stored transaction.
   */
  @Insert(onConflict = 1)
  @Nullable
  Object insert(@NotNull OnlineOrderPaymentTransactionEntity transaction, @NotNull kotlin.coroutines.jvm.internal.ContinuationImpl p1);

  /**
   * Sets the status on every transaction of the order, not one transaction.
   */
  @Query("UPDATE online_order_payment_transactions SET status = :status WHERE onlineOrderId = :onlineOrderId")
  @Nullable
  Object updateStatus(long onlineOrderId, @NotNull OnlineOrderPaymentTransactionStatus status,
      @NotNull PaymentStatusUpdateContinuation p2);

  /**
   * Inserts the whole list with REPLACE on conflict.
   */
  @Insert(onConflict = 1)
  @Nullable
  Object insertAll(@NotNull ArrayList<OnlineOrderPaymentTransactionEntity> transactions,
      @NotNull PaymentTransactionsSaveContinuation p1);
}
