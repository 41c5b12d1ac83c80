/*
 * Splits receipt items by whether their uid is a key of soldMarkCodesByUid. If any item has no
 * key, those items become the industry requisite, and the receipt is saved and announced. In
 * either case the keyed items are posted with receiptId.
 */
package app.evdavik.nav

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel
import app.base.Event
import app.receipts.retail.ReceiptEvent
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType

internal class DeleteErrorsAction(private val viewModel: RetailEvdaVikViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        val elteTec = soldMarkCodesByUid
        val receiptItems = getReceiptContainer().receipt.items
        // Only key presence counts, so an item whose uid maps to an empty list is still approved.
        val rejectedItems = receiptItems.filter { !elteTec.containsKey(it.uid) }.toMutableList()
        val approvedItems = receiptItems.filter { elteTec.containsKey(it.uid) }.toMutableList()
        if (rejectedItems.isEmpty()) {
            updatedItemsLiveData.postValue(Event(approvedItems to receiptId))
            return@with
        }
        setIndustryRequisite(rejectedItems)
        receiptsRepository.saveReceipt(getReceiptContainer())
        resultLiveData.postValue(
            ReceiptEvent(getReceiptContainer(), ReceiptEventActionType.UPDATED)
        )
        updatedItemsLiveData.postValue(Event(approvedItems to receiptId))
    }
}
