/*
 * Builds an inventory list row from an item and its document, filling a bindable state with name,
 * quantity, barcode, sent flag and a line total. The total multiplies quantity by the selling or
 * purchase price, chosen by useSellingPrice, and treats either missing value as zero. addQuantity
 * adjusts the displayed quantity text and returns the result, while onPlus, onMinus and onChanged
 * are only stored here for the caller to invoke.
 */
package app.inventory.item

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import java.math.BigDecimal

data class InventoryItemItemModel(
    val inventoryItemEntity: InventoryItemEntity,
    val inventoryDocumentEntity: InventoryDocumentEntity,
    val onPlus: (BigDecimal) -> Unit,
    val onMinus: (BigDecimal) -> Unit,
    val onChanged: (BigDecimal) -> Unit,
    val useSellingPrice: Boolean
) : ListItem {
    override val layoutId: Int get() = R.layout.item_layout_inventory_item

    val state = InventoryItemState().apply {
        name = inventoryItemEntity.name
        notifyPropertyChanged(BR.name)
        quantityText = PriceFormat.formatQuantity(inventoryItemEntity.quantity)
        notifyPropertyChanged(BR.quantityText)
        barcode = inventoryItemEntity.barcode
        notifyPropertyChanged(BR.barcode)
        sent = inventoryDocumentEntity.isSent
        notifyPropertyChanged(BR.sent)

        val price = if (useSellingPrice) {
            inventoryItemEntity.sellingPrice
        } else {
            inventoryItemEntity.purchasePrice
        }
        // If quantity or price is null, zero is used instead, so the row still shows a total.
        priceText = PriceFormat.format(
            MathUtils.multiply(
                inventoryItemEntity.quantity ?: BigDecimal.ZERO,
                price ?: BigDecimal.ZERO
            )
        )
        notifyPropertyChanged(BR.priceText)
    }

    /**
     * This is fixed at construction and does not follow changes made through addQuantity.
     */
    val quantity: BigDecimal = inventoryItemEntity.quantity ?: BigDecimal.ZERO

    fun addQuantity(quantity: BigDecimal): BigDecimal {
        var current = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP)
        // The current value is read from the displayed text rather than the entity, so repeated
        // calls build on each other, and empty text counts as zero.
        if (state.quantityText?.length!! > 0) {
            current = MathUtils.parseQuantity(state.quantityText)
        }
        val new = MathUtils.sum(0, current, quantity)
        // Any result that is not above zero is clamped: the text shows "0" and zero is returned.
        return if (new > BigDecimal.ZERO) {
            state.quantityText = PriceFormat.formatQuantity(new)
            state.notifyPropertyChanged(BR.quantityText)
            new
        } else {
            state.quantityText = "0"
            state.notifyPropertyChanged(BR.quantityText)
            BigDecimal.ZERO
        }
    }

    override val spanSize: Int get() = 0
}
