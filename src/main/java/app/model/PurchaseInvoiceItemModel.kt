/*
 * Wraps a purchase invoice item entity as a bindable list row whose layout and view type follow
 * selection. Its observable state starts with the entity's name and formatted quantity, and
 * addQuantity later rewrites that quantity, never below zero. The callbacks are only held for the
 * view.
 */
package app.model

import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import java.math.BigDecimal

data class PurchaseInvoiceItemModel(
    val purchaseInvoiceItemEntity: PurchaseInvoiceItemEntity,
    val onPlus: (BigDecimal) -> Unit,
    val onMinus: (BigDecimal) -> Unit,
    val onChanged: (BigDecimal) -> Unit,
    private val isSelected: Boolean,
    val isChanged: Boolean,
) : ListItem {

    override val layoutId: Int = if (isSelected) {
        R.layout.item_layout_purchase_invoice_item_selected
    } else {
        R.layout.item_layout_purchase_invoice_item
    }

    /**
     * 1 pairs with the selected layout, 0 with the plain one.
     */
    override val viewType = if (isSelected) 1 else 0

    val mediaRecords = MutableLiveData<List<Any>>(listOf())

    // 305 and 437 are the generated binding property ids of text and quantity
    val state = ObservableText().apply {
        text = purchaseInvoiceItemEntity.name
        notifyPropertyChanged(305)
        quantity = PriceFormat.formatQuantity(purchaseInvoiceItemEntity.quantity)
        notifyPropertyChanged(437)
    }

    /**
     * Reads the current quantity from the displayed text, not the entity, and empty text counts as
     * zero. Example: text "2" and quantity -3 give -1, so the text becomes "0" and zero is
     * returned.
     */
    fun addQuantity(quantity: BigDecimal): BigDecimal {
        val currQuantity =
            if (state.quantity?.length!! > 0) MathUtils.parseQuantity(state.quantity) else BigDecimal.ZERO.setScale(
                3,
                BigDecimal.ROUND_HALF_UP
            )
        val sum = MathUtils.sum(
            0,
            currQuantity,
            quantity
        )
        if (sum > BigDecimal.ZERO) {
            state.quantity = PriceFormat.formatQuantity(sum)
            state.notifyPropertyChanged(437)
            return sum
        } else {
            state.quantity = "0"
            state.notifyPropertyChanged(437)
            return BigDecimal.ZERO
        }
    }
}
