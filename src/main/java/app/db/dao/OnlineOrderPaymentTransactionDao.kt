/*
 * Room access to online_order_payment_transactions. It finds one transaction by qrId, lists an
 * order's transactions whose status is in a given set, and inserts rows with replacement. It can
 * also set the status of all of an order's transactions in one statement.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus
import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity

@Dao
interface OnlineOrderPaymentTransactionDao {
    /**
     * Returns null when no transaction has that qrId.
     */
    @Query("SELECT * FROM online_order_payment_transactions WHERE qrId = :qrId")
    suspend fun getByQrId(qrId: String): OnlineOrderPaymentTransactionEntity?

    @Query("SELECT * FROM online_order_payment_transactions WHERE onlineOrderId = :onlineOrderId AND status IN (:statuses)")
    suspend fun getByOnlineOrderIdAndStatuses(onlineOrderId: Long, statuses: Array<OnlineOrderPaymentTransactionStatus>): List<OnlineOrderPaymentTransactionEntity>

    @Insert(onConflict = 1)
    suspend fun insert(transaction: OnlineOrderPaymentTransactionEntity)

    /**
     * The WHERE clause filters only on onlineOrderId. Every transaction of the order gets the new
     * status at once, whatever status each one had before.
     */
    @Query("UPDATE online_order_payment_transactions SET status = :status WHERE onlineOrderId = :onlineOrderId")
    suspend fun updateStatus(onlineOrderId: Long, status: OnlineOrderPaymentTransactionStatus)

    /**
     * onConflict = 1 is REPLACE, so a transaction whose key already exists is overwritten.
     */
    @Insert(onConflict = 1)
    suspend fun insertAll(transactions: ArrayList<OnlineOrderPaymentTransactionEntity>)
}
