/*
 * Copies the item being edited into the open receipt from a background coroutine. When the receipt
 * has loyalty info, its items are first merged and loyalty is recalculated. Then the current item
 * gets a fresh uid and the form's values, is appended to the receipt's item list, and the receipt
 * is saved through lastError. Finally a message is posted to infoMessage. receiptContainerEntity
 * and currentItem must be non-null by then, since both are dereferenced with !!.
 */
package app.brilerio

import androidx.lifecycle.viewModelScope
import app.database.migrations.ProviderHelper.postMessage
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.enums.DiscountOrIncreaseType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.utils.MathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Acts as a no-argument function, so an instance can be passed wherever a () -> Unit callback is
 * expected.
 */
class CopyItemLauncher(
    private val model: ReceiptItemEditViewModel,
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch(Dispatchers.Default) {
            // при программе лояльности позиции чека пересобираются и чек пересчитывается
            if (model.receiptContainerEntity?.loyaltyInfo != null) {
                model.receiptContainerEntity!!.receipt.items = ReceiptItemMerger.mergeItems(model.receiptContainerEntity!!)
                model.lastError.recalculateLoyalty(null, model.receiptContainerEntity!!, null)
            }
            // текущая позиция получает новый uid и данные формы и добавляется в чек как копия
            val ri = model.currentItem!!
            // A new random uid keeps the added item apart from the one it came from in uid-based
            // lookups, such as the uid and parentUid filter in RemoveItemLauncher.
            ri.uid = UUID.randomUUID().toString()
            ri.name = model.itemViewModel.sumInput
            ri.price = MathUtils.parseOrZero(model.itemViewModel.price, 2)
            ri.quantity = MathUtils.parseQuantity(model.itemViewModel.quantity)
            ri.paymentSubject = PaymentSubject.fromDescription(model.itemViewModel.barcode)
            ri.calculationMethod = CalculationMethod.fromDescription(model.itemViewModel.defaultCalculationMethod)
            ri.code = model.itemViewModel.markName
            // Increase types reuse the discount fields with the sign flipped: an INCREASE_AMOUNT
            // of 15 is stored as SUM with discount -15. Amounts are parsed with 2 and percentages
            // with 5 as the second argument. An unmatched type leaves the discount fields as they
            // were.
            when (DiscountOrIncreaseType.fromDesc(model.itemViewModel.discountType)) {
                DiscountOrIncreaseType.DISCOUNT_AMOUNT -> {
                    ri.discountType = DiscountType.SUM
                    ri.discount = MathUtils.parseOrZero(model.itemViewModel.discountValue, 2)
                    ri.origDiscount = MathUtils.parseOrZero(model.itemViewModel.discountValue, 2)
                }

                DiscountOrIncreaseType.INCREASE_AMOUNT -> {
                    ri.discountType = DiscountType.SUM
                    ri.discount = MathUtils.parseOrZero(model.itemViewModel.discountValue, 2).negate()
                    ri.origDiscount = MathUtils.parseOrZero(model.itemViewModel.discountValue, 2).negate()
                }

                DiscountOrIncreaseType.DISCOUNT_PERCENTAGE -> {
                    ri.discountType = DiscountType.PERCENT
                    ri.discount = MathUtils.parseOrZero(model.itemViewModel.discountValue, 5)
                    ri.origDiscount = MathUtils.parseOrZero(model.itemViewModel.discountValue, 5)
                }

                DiscountOrIncreaseType.INCREASE_PERCENTAGE -> {
                    ri.discountType = DiscountType.PERCENT
                    ri.discount = MathUtils.parseOrZero(model.itemViewModel.discountValue, 5).negate()
                    ri.origDiscount = MathUtils.parseOrZero(model.itemViewModel.discountValue, 5).negate()
                }

                else -> Unit
            }

            val receiptItems = model.receiptContainerEntity!!.receipt.items
            receiptItems.add(ri)
            model.lastError.saveReceipt(model.receiptContainerEntity!!)
            postMessage("Создана копия позиции", model.infoMessage)
        }
    }
}
