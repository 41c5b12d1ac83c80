/*
 * Backs one goods row of a document, showing a quantity the user can change. The binding model is
 * filled once from the item's name, selling price and quantity, and from the document's sent flag.
 * After that, addQuantity keeps the shown quantity text as the only record of the current amount.
 * The three callbacks are held with the row. Equality and hash cover the item, the document and
 * all three callbacks, so a row built with new lambdas compares unequal.
 */
package app.accounting.ralbevo

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import java.math.BigDecimal

class RalbeVoItemModel(
    val documentItem: DocumentItem,
    val documentEntity: DocumentEntity,
    val onPlus: (BigDecimal) -> Unit,
    val onMinus: (BigDecimal) -> Unit,
    val onChanged: (BigDecimal) -> Unit
) : ListItem {

    override val layoutId = R.layout.item_layout_supply_box_item

    override val viewType: Int get() = 0

    val model = FormBindingModel()

    init {
        // The numbers passed to notifyPropertyChanged are data binding property ids
        model.title = documentItem.name
        model.notifyPropertyChanged(305)
        // A missing selling price is shown as zero rather than left blank.
        model.hint = PriceFormat.format(documentItem.sellingPrice ?: BigDecimal.ZERO)
        model.notifyPropertyChanged(380)
        model.subtitle = PriceFormat.formatQuantity(documentItem.quantity)
        model.notifyPropertyChanged(437)
        // The view's visibility follows whether the document has been sent.
        model.visible = documentEntity.isSent
        model.notifyPropertyChanged(533)
    }

    /**
     * Reads the current amount back from the displayed subtitle text, passes it with value to
     * MathUtils.sum, writes the new amount back and returns it. A result of zero or below is
     * clamped, so the row shows "0" and zero is returned.
     */
    fun addQuantity(value: BigDecimal): BigDecimal {
        // An empty subtitle counts as zero at scale 3; subtitle must not be null, or the !! below
        // throws.
        var quantity = BigDecimal.ZERO.setScale(3, BigDecimal.ROUND_HALF_UP)
        if (model.subtitle?.length!! > 0) {
            quantity = MathUtils.parseQuantity(model.subtitle)
        }
        val result = MathUtils.sum(0, quantity, value)

        if (result <= BigDecimal.ZERO) {
            model.subtitle = "0"
            model.notifyPropertyChanged(437)
            return BigDecimal.ZERO
        } else {
            model.subtitle = PriceFormat.formatQuantity(result)
            model.notifyPropertyChanged(437)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalbeVoItemModel) return false
        if (documentItem != other.documentItem) return false
        if (documentEntity != other.documentEntity) return false
        if (onPlus != other.onPlus) return false
        if (onMinus != other.onMinus) return false
        if (onChanged != other.onChanged) return false

        return true
    }

    override fun hashCode(): Int {
        var result = documentItem.hashCode()
        result = 31 * result + documentEntity.hashCode()
        result = 31 * result + onPlus.hashCode()
        result = 31 * result + onMinus.hashCode()
        result = 31 * result + onChanged.hashCode()
        return result
    }

    override fun toString(): String {
        return "RalbeVoItemModel(documentItem=$documentItem, documentEntity=$documentEntity, " +
                "onPlus=$onPlus, onMinus=$onMinus, onChanged=$onChanged)"
    }
}
