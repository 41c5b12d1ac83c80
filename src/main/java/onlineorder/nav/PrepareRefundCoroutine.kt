/*
 * Builds and saves a sale-return receipt for one online order payment. It marks that payment's
 * receipt as a return, collects the items of that receipt, and carries any card transaction over.
 * It then publishes the saved receipt.
 */
package onlineorder.nav

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptExtendedType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

suspend fun OnlineOrderViewModel.prepareRefundCoroutine(
    payment: OnlineOrderPayment,
) {
    // Throws if the order is not loaded or no receipt matches payment.receiptId. The apply call
    // changes the receipt object held in the cached order itself.
    val mainReceipt = orderLiveData.value?.onlineOrderReceipts
        ?.firstOrNull {
            it.id == payment.receiptId
        }!!.apply {
            receiptType = ReceiptExtendedType.SALE_RETURN
        }

    // Keeps only the items of the paid receipt; if no order is loaded, the list is empty.
    val items: MutableList<ReceiptItem> = orderLiveData.value?.onlineOrderReceiptsItems
        ?. filter {
            it.receiptId == payment.receiptId
        } ?. map {
            ReceiptItem.convert(it, context.getString(R.string.bank_agent_operation))
        } ?. toMutableList() ?: ArrayList()

    val entity = receiptsRepository.toContainerEntity(mainReceipt).apply {
        mainPaymentId = payment.id

        // Card payments carry the original transaction over to the refund.
        transactionInfo =
            if (mainReceipt.cardTransactionId == null)
                null
            else TransactionInfo(
                status = OperationStatus.SUCCESS,
                transactionId = mainReceipt.cardTransactionId,
                amount = payment.total,
                time = mainReceipt.fiscalReceiptTime ?: 0,
                additional = receiptsRepository.receiptDao.findByOnlineOrderId(
                    this@prepareRefundCoroutine.orderId
                ) ?. transactionInfo ?. additional
            )

    }

    receiptEntity = receiptsRepository.saveRefundReceipt(
        orderId,
        items,
        entity,
        userContext,
        prefs
    )

    // Listeners get the new receipt first, then a bare event signalling the change.
    receiptLiveData.postValue(receiptEntity)
    objectEvents.postValue(Event(Any()))
}
