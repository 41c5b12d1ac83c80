/*
 * Models one purchase order line as a list row. The entity's name, formatted quantity and
 * formatted amount fill a ScanFormState, and the row is marked selected once its document is sent.
 * addQuantity reads and rewrites the state's second line, so that displayed text is the working
 * quantity. The three callbacks are never called here, but they take part in equality, hashing and
 * toString.
 */
package purchaseorderitem

import app.base.ListItem
import app.form.ScanFormState
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import java.math.BigDecimal

class PurchaseOrderItemItemModel(
        val purchaseOrderItemEntity: PurchaseOrderItemEntity,
        val purchaseOrderDocumentEntity: PurchaseOrderDocumentEntity,
        val onPlus: (BigDecimal) -> Unit,
        val onMinus: (BigDecimal) -> Unit,
        val onChanged: (BigDecimal) -> Unit
) : ListItem {
    override val layoutId: Int
        get() = R.layout.item_layout_purchase_order_item

    /**
     * Filled once at construction, so later changes to the entities are not reflected. Only
     * addQuantity changes it afterwards, and only secondLine.
     */
    val viewState: ScanFormState = ScanFormState().apply {
        firstLine = purchaseOrderItemEntity.name
        secondLine = PriceFormat.formatQuantity(purchaseOrderItemEntity.quantity)
        thirdLine = PriceFormat.format(purchaseOrderItemEntity.amount)
        selected = purchaseOrderDocumentEntity.isSent
    }

    /**
     * Parses the shown quantity, where empty text counts as zero at scale 3, and combines it with
     * qty through MathUtils.sum. A positive result is formatted back into secondLine and returned.
     * A result of zero or below shows "0" and returns zero.
     */
    fun addQuantity(qty: BigDecimal): BigDecimal {
        val real = viewState.secondLine

        var result = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP)
        if (real?.length!! > 0) {
            result = MathUtils.parseQuantity(real)
        }

        val sumResult = MathUtils.sum(0, result, qty)
        // The shown quantity never drops below zero
        if (sumResult > BigDecimal.ZERO) {
            viewState.secondLine = PriceFormat.formatQuantity(sumResult)
            result = sumResult
        } else {
            result = BigDecimal.ZERO
            viewState.secondLine = "0"
        }
        return result
    }

    override val spanSize: Int get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrderItemItemModel) return false

        if (purchaseOrderItemEntity != other.purchaseOrderItemEntity) return false
        if (purchaseOrderDocumentEntity != other.purchaseOrderDocumentEntity) return false
        // Lambdas compare by reference, so two models over the same entities but built with fresh
        // callback instances are unequal.
        if (onPlus != other.onPlus) return false
        if (onMinus != other.onMinus) return false
        if (onChanged != other.onChanged) return false

        return true
    }

    override fun hashCode(): Int {
        var result = purchaseOrderItemEntity.hashCode()
        result = 31 * result + purchaseOrderDocumentEntity.hashCode()
        result = 31 * result + onPlus.hashCode()
        result = 31 * result + onMinus.hashCode()
        result = 31 * result + onChanged.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseOrderItemItemModel(purchaseOrderItemEntity=$purchaseOrderItemEntity, purchaseOrderDocumentEntity=$purchaseOrderDocumentEntity, onPlus=$onPlus, onMinus=$onMinus, onChanged=$onChanged)"
    }
}
