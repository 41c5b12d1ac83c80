package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentTransaction
import java.math.BigDecimal

/**
 * A QR/card payment made for an online order, keyed by the QR id. id is the server's id, null until
 * the server has acknowledged the transaction.
 */
@Entity(tableName = "online_order_payment_transactions")
class OnlineOrderPaymentTransactionEntity(
    @PrimaryKey val qrId: String,
    @ColumnInfo(name = "serverId") var id: Long?,
    @ColumnInfo(name = "onlineOrderId") val containerId: Long,
    @ColumnInfo val transactionId: Long?,
    @ColumnInfo(name = "paymentVendor") val vendor: String,
    @ColumnInfo(name = "total") val amount: BigDecimal?,
    @ColumnInfo(name = "created") val createTimestamp: Long?,
    @ColumnInfo var changed: Long?,
    @ColumnInfo var status: OnlineOrderPaymentTransactionStatus,
    @ColumnInfo val payload: String?
) {
    /** The transaction as the backend takes it. */
    fun toObject() = OnlineOrderPaymentTransaction(id, qrId, containerId, transactionId, vendor, amount, status)
}
