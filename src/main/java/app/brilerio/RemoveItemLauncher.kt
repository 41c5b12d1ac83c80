/*
 * Removes the item being edited, with its direct children, from the open receipt on a background
 * coroutine. When loyalty info exists, a loyalty merge and recalculation run first. The shortened
 * list is then passed to itemsRepository.updateItems, the receipt is saved and the view model is
 * refreshed.
 */
package app.brilerio

import androidx.lifecycle.viewModelScope
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveItemLauncher(
    private val model: ReceiptItemEditViewModel,
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch(Dispatchers.Default) {
            // при программе лояльности позиции чека пересобираются и чек пересчитывается
            if (model.receiptContainerEntity?.loyaltyInfo != null) {
                model.receiptContainerEntity!!.receipt.items = ReceiptItemMerger.mergeItems(model.receiptContainerEntity!!)
                model.lastError.recalculateLoyalty(null, model.receiptContainerEntity!!, null)
            }
            val receipt = model.receiptContainerEntity
            // With no receipt, nothing is removed. The filter matches one level only: for current
            // item A, a child B with parent A is removed, while C with parent B stays.
            receipt?.let { rec ->
                // удаляется текущая позиция вместе с её дочерними позициями
                val filter = rec.receipt.items.filter { item ->
                    item.uid != model.currentItem!!.uid && item.parentUid != model.currentItem!!.uid
                }.toMutableList()
                rec.receipt.items = filter
                model.itemsRepository.updateItems(filter, rec)
                model.lastError.saveReceipt(rec)
                model.refreshItem()
            }

        }
    }
}
